package com.kwai.middleware.azeroth.logger;

import aegon.chrome.base.o_2;

/**
 * A custom stat to log: event id, common params, action, details and params.
 * CustomStatEventValue holds the values.
 */
public abstract class CustomStatEvent {

    public abstract String action();

    public abstract CommonParams commonParams();

    public abstract String details();

    public abstract String eventId();

    public abstract String params();

    /**
     * A builder whose event id starts empty.
     */
    public static Builder builder() {
        CustomStatEventValue.Builder builder = new CustomStatEventValue.Builder();
        builder.eventId = "";
        return builder;
    }

    /** The stat logger's form: the event id (also its action), common params and a value. */
    public static abstract class Builder extends CustomStatEventBuilderBase {

        public abstract Builder eventId(String eventId);

        public abstract Builder commonParams(CommonParams commonParams);

        public abstract Builder value(String value);
    }

    public static abstract class CustomStatEventBuilderBase {

        public abstract CustomStatEventBuilderBase setCommonParams(CommonParams commonParams);

        public abstract CustomStatEventBuilderBase setAction(String action);

        public abstract CustomStatEventBuilderBase setDetails(String details);

        /**
         * Throws IllegalStateException naming every required property still unset.
         */
        public CustomStatEvent build() {
            CustomStatEventValue.Builder builder = (CustomStatEventValue.Builder) this;
            String missing = builder.eventId == null ? " eventId" : "";
            if (builder.commonParams == null) {
                missing = o_2.concat(missing, " commonParams");
            }
            if (builder.action == null) {
                missing = o_2.concat(missing, " action");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(o_2.concat("Missing required properties:", missing));
            }
            return new CustomStatEventValue(builder.eventId, builder.commonParams, builder.action,
                    builder.details, builder.params, null);
        }
    }
}
