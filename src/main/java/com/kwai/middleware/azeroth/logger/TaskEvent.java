package com.kwai.middleware.azeroth.logger;

import aegon.chrome.base.o_2;
import com.google.gson.JsonElement;
import java.util.Map;

/**
 * A task step to log: event id, common params and action, with optional params, type, status,
 * operation, session, details and entry tag. TaskEventValue holds the values.
 */
public abstract class TaskEvent {

    public abstract String action();

    public abstract CommonParams commonParams();

    public abstract String details();

    public abstract Map<String, JsonElement> entryTag();

    public abstract String eventId();

    public abstract String operationDirection();

    public abstract String operationType();

    public abstract String params();

    public abstract String sessionId();

    public abstract String status();

    public abstract String type();

    public abstract TaskEventBuilderBase toBuilder();

    public static abstract class TaskEventBuilderBase {

        public abstract TaskEventBuilderBase setEventId(String eventId);

        /**
         * Throws IllegalStateException naming every required property still unset.
         */
        public TaskEvent build() {
            TaskEventValue.Builder builder = (TaskEventValue.Builder) this;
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
            return new TaskEventValue(builder.eventId, builder.commonParams, builder.action, builder.params,
                    builder.type, builder.status, builder.operationType, builder.operationDirection,
                    builder.sessionId, builder.details, builder.entryTag, null);
        }
    }
}
