package com.kwai.middleware.azeroth.logger;

import aegon.chrome.base.o_2;

/**
 * An exception to log: event id, common params, message and type. ExceptionEventValue holds the
 * values.
 */
public abstract class ExceptionEvent {

    public abstract CommonParams commonParams();

    public abstract String eventId();

    public abstract String message();

    public abstract String type();

    public abstract ExceptionEventBuilderBase toBuilder();

    public static abstract class ExceptionEventBuilderBase {

        /**
         * Throws IllegalStateException naming every required property still unset; eventId may
         * stay null.
         */
        public ExceptionEvent build() {
            ExceptionEventValue.Builder builder = (ExceptionEventValue.Builder) this;
            String missing = builder.commonParams == null ? " commonParams" : "";
            if (builder.message == null) {
                missing = o_2.concat(missing, " message");
            }
            if (builder.type == null) {
                missing = o_2.concat(missing, " type");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(o_2.concat("Missing required properties:", missing));
            }
            return new ExceptionEventValue(builder.eventId, builder.commonParams, builder.message,
                    builder.type, null);
        }
    }
}
