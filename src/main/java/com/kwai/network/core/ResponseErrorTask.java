/*
 * A runnable that reports a "response is null" RuntimeException to the owner's report listener,
 * along with the request and result it was built with. The listener is read when the task runs,
 * and nothing happens if it is null.
 */
package com.kwai.network.core;

public final class ResponseErrorTask implements Runnable {
    public final ResponseOwner owner;
    public final ReportService.ProtoParseException request;
    public final ReportService.Listener.Result listener;

    @Override
    public final void run() {
        ReportService.Listener listener;
        listener = this.owner.reportListener;
        if (listener != null) {
            listener.onFailure(this.request, new RuntimeException("response is null"), this.listener);
        }
    }


    public ResponseErrorTask(ResponseOwner responseOwner, ReportService.ProtoParseException protoParseException, ReportService.Listener.Result result) {
        this.owner = responseOwner;
        this.request = protoParseException;
        this.listener = result;
    }
}
