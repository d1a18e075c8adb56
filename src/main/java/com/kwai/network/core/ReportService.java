package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import java.util.List;

public interface ReportService extends Service {
    @Override
    boolean isAvailable();

    <T> void report(ReportService.ReportData data, ReportCallback<T> callback);

    /** Sends a request to its URL; the callback hears the answer. */
    <T> void send(Request request, ReportCallback<T> callback);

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
}
