package com.meizu.statsapp.v3.lib.plugin.emitter;

import android.content.Context;

/**
 * Base of the workers that store events and send them to the stats server.
 */
public abstract class EmitterWorker {

    protected Context context;

    public EmitterWorker(Context context) {
        this.context = context;
    }
}
