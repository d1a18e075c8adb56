package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import java.util.List;

public interface ReportService extends Service {
    @Override
    boolean isAvailable();

    <T> void report(ReportService.ReportData data, ReportCallback<T> callback);

    /** Sends a request to its URL; the callback hears the answer. */
    <T> void send(Request request, ReportCallback<T> callback);

    /** Sends a request to its URL; the callback hears the request, the parsed answer and the HTTP response. */
    void send(Request request, ResponseCallback<?> callback);

    /** A request the service sends. */
    interface Request {
        String getUrl();
    }

    interface ReportData {
        List<String> getItems();

        String getId();

        String getTag();
    }

    interface ReportCallback<T> {
        void onSuccess(ReportData reportData, T result, Info info);

        void onFailure(ReportService.ReportData reportData, Exception e, Info info);

        class Info {
            public String message;
            /**
             * -1 means no code has been set; the constructor sets only the type.
             */
            public int code = -1;
            public int type;

            public Info(int type) {
                this.type = type;
            }
        }
    }

    /**
     * Base for callbacks that keep the result class, so a subclass can map a response into T.
     */
    public abstract class AbstractReportCallback<T> implements ReportCallback<T> {
        public Class<T> clazz;

        public AbstractReportCallback() {
        }

        /**
         * A callback built with the no-arg constructor leaves clazz null.
         */
        public AbstractReportCallback(Class<T> clazz) {
            this.clazz = clazz;
        }
    }

    /** What HTTP gives back. */
    final class Http {
        private Http() {
        }

        /** The status code and message of an answer. */
        public static class Response {
            public final int code;
            public final String message;

            public Response(int code, String message) {
                this.code = code;
                this.message = message;
            }
        }
    }

    /**
     * Hears the answer to send: the body parsed into clazz on success, the exception on failure.
     */
    abstract class ResponseCallback<T> {
        public final Class<T> clazz;

        public ResponseCallback(Class<T> clazz) {
            this.clazz = clazz;
        }

        public abstract void onSuccess(Request request, Object data, Http.Response response);

        public abstract void onFailure(Request request, Exception exc, Http.Response response);
    }
}
