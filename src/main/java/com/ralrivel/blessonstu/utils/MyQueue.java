/*
 * First-in-first-out holder of dialogs backed by a LinkedList: offer adds at the tail, and poll
 * removes the head or returns null when empty.
 */
package com.ralrivel.blessonstu.utils;

import android.app.Dialog;

import java.util.LinkedList;
import java.util.Queue;

public class MyQueue {

    private Queue<Dialog> mDialogQueue = new LinkedList<>();

    public void offer(Dialog dialog) {
        mDialogQueue.offer(dialog);
    }

    public Dialog poll() {
        return mDialogQueue.poll();
    }
}
