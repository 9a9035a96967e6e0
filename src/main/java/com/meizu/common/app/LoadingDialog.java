/*
 * A progress dialog that starts as a spinner without a percentage; a touch outside doesn't dismiss
 * it, but back can still cancel it.
 */
package com.meizu.common.app;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog with a message.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }
}
