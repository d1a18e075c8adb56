package com.kwai.middleware.azeroth.logger;

import aegon.chrome.base.o_2;

/**
 * An element shown on a page: event id, common params, action, params and details.
 * ElementShowEventValue holds the values.
 */
public abstract class ElementShowEvent {

    public abstract String action();

    public abstract CommonParams commonParams();

    public abstract String details();

    public abstract String eventId();

    public abstract String params();

    public abstract ElementShowEventBuilderBase toBuilder();

    public static abstract class ElementShowEventBuilderBase {

        public abstract ElementShowEventBuilderBase setEventId(String eventId);

        /**
         * Throws IllegalStateException naming every required property still unset.
         */
        public ElementShowEvent build() {
            ElementShowEventValue.Builder builder = (ElementShowEventValue.Builder) this;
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
            return new ElementShowEventValue(builder.eventId, builder.commonParams, builder.action,
                    builder.params, builder.details, null);
        }
    }
}
