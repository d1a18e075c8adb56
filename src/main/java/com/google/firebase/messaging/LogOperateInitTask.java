package com.google.firebase.messaging;

import android.content.Context;

import logoperate.LogOperate;
import logsdk.LogConfig;

/**
 * A small task the shrinker gathered here: kind 1 starts the log operator with the app's log
 * configuration.
 */
public final class LogOperateInitTask implements Runnable {
    public final Object target;
    public final Object context;
    public final Object argument;
    public final int kind;

    public LogOperateInitTask(Object target, Object context, Object argument, int kind) {
        this.target = target;
        this.context = context;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((LogOperate) target).init((Context) context, (LogConfig) argument);
        }
    }
}
