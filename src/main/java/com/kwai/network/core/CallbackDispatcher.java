/*
 * Hands a finished ResultTask's outcome to its listeners. A non-null value goes to the success
 * listeners; otherwise the exception goes to the failure listeners. Nothing runs while no result
 * is set or after the task is cancelled.
 */
package com.kwai.network.core;

import java.util.ArrayList;
import java.util.Iterator;

public class CallbackDispatcher implements Runnable {
    public final ResultTask request;

    public CallbackDispatcher(ResultTask request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (this.request.result == null || this.request.task.isCancelled()) {
            return;
        }
        TaskResult result = this.request.result;
        if (result.value != null) {
            Object obj = result.value;
            // Iterating a copy means a listener that adds or removes listeners during onResult
            // cannot disturb this loop.
            Iterator it = new ArrayList(this.request.successListeners).iterator();
            while (it.hasNext()) {
                ((ResultListener) it.next()).onResult(obj);
            }
            return;
        }
        Throwable throwable = result.exception;
        ArrayList arrayList = new ArrayList(this.request.failureListeners);
        if (arrayList.isEmpty()) {
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ResultListener) it.next()).onResult(throwable);
        }
    }
}
