/*
 * Delivers a JSON parsing failure as a Runnable: it logs the exception, then hands the stored
 * request and listener to the service callback's onFailure, with the exception wrapped in a
 * RuntimeException.
 */
package com.kwai.network.core;

public final class JsonErrorTask implements Runnable {
    public final NetworkClient service;
    public final Exception exception;
    public final ReportService.Request request;
    public final ReportService.Http.Response listener;

    public JsonErrorTask(NetworkClient service, Exception exception, ReportService.Request reportRequest, ReportService.Http.Response resultListener) {
        this.service = service;
        this.exception = exception;
        this.request = reportRequest;
        this.listener = resultListener;
    }

    @Override
    public final void run() {
        AdLogger.logError("NetworkService", this.exception.getMessage(), this.exception);
        // The original exception stays reachable as the cause.
        this.service.callback.onFailure(this.request, new RuntimeException("Json.fromJson error", this.exception), this.listener);
    }
}
