/*
 * Runnable that reports a request as failed to the owner's reportListener, passing a
 * RuntimeException and the stored request and response.
 */
package com.kwai.network.core;

public final class ResponseErrorTask implements Runnable {
    public final ResponseOwner owner;
    public final ReportService.Request request;
    public final ReportService.Http.Response response;

    @Override
    public final void run() {
        ReportService.ResponseCallback<?> listener;
        // Read at run time, not at construction; a null listener makes the task do nothing.
        listener = this.owner.reportListener;
        if (listener != null) {
            listener.onFailure(this.request, new RuntimeException("response is null"), this.response);
        }
    }


    public ResponseErrorTask(ResponseOwner responseOwner, ReportService.Request request, ReportService.Http.Response response) {
        this.owner = responseOwner;
        this.request = request;
        this.response = response;
    }
}
