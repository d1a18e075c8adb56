/*
 * Packages a deferred call to SessionPageInfo.process as a no-argument Kotlin function. The
 * constructor captures the runner, params, callback and iterator, and invoke passes them on
 * unchanged and returns Unit.
 */
package com.kwai.network.core;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IteratorInvoker extends Lambda implements Function0 {
    public final SessionPageInfo runner;
    public final InitParams params;
    public final InitCallback callback;
    public final Iterator iterator;

    public IteratorInvoker(SessionPageInfo sessionPageInfo, InitParams params, InitCallback callback, Iterator iterator) {
        // Arity 0 matches Function0.
        super(0);
        this.runner = sessionPageInfo;
        this.params = params;
        this.callback = callback;
        this.iterator = iterator;
    }

    @Override
    public Object invoke() {
        this.runner.process(this.params, this.callback, this.iterator);
        return Unit.INSTANCE;
    }
}
