/*
 * Immutable value for a task event. It holds an event id, common params and an action, which
 * hashCode and equals dereference without checks. It also holds optional params, type, status,
 * operation type and direction, session id, details, and an entry-tag map from string keys to Gson
 * JSON elements. The nested Builder mirrors every field, can be seeded from a value through
 * toBuilder(), and refuses a null eventId in setEventId.
 */
package com.kwai.middleware.azeroth.logger;

import com.google.gson.JsonElement;
import java.util.Map;
import java.util.Objects;

public final class TaskEventValue extends TaskEvent {
    public final String eventId;
    public final CommonParams commonParams;
    public final String action;
    public final String params;
    public final String type;
    public final String status;
    public final String operationType;
    public final String operationDirection;
    public final String sessionId;
    public final String details;
    /**
     * May be null. When present, its hash and equality come from the map's own hashCode and
     * equals, which compare key-value pairs regardless of iteration order.
     */
    public final Map<String, JsonElement> entryTag;

    @Override public String action() {
        return this.action;
    }

    @Override public CommonParams commonParams() {
        return this.commonParams;
    }

    @Override public String details() {
        return this.details;
    }

    @Override public Map<String, JsonElement> entryTag() {
        return this.entryTag;
    }

    @Override public String eventId() {
        return this.eventId;
    }

    @Override public String operationDirection() {
        return this.operationDirection;
    }

    @Override public String operationType() {
        return this.operationType;
    }

    @Override public String params() {
        return this.params;
    }

    @Override public String sessionId() {
        return this.sessionId;
    }

    @Override public String status() {
        return this.status;
    }

    @Override
    public TaskEvent.TaskEventBuilderBase toBuilder() {
        // The builder receives the same references, so the entryTag map is shared between this
        // value and the builder; changing that map through either side changes both.
        return new Builder(this, null);
    }

    @Override public String type() {
        return this.type;
    }

    @Override public int hashCode() {
        // Eleven fields are folded in declaration order, each by XOR and then a multiply by
        // 1000003, wrapping on overflow; null optional fields add 0.
        int h = 1000003;
        h ^= this.eventId.hashCode();
        h *= 1000003;
        h ^= this.commonParams.hashCode();
        h *= 1000003;
        h ^= this.action.hashCode();
        h *= 1000003;
        h ^= (this.params == null) ? 0 : this.params.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.status == null) ? 0 : this.status.hashCode();
        h *= 1000003;
        h ^= (this.operationType == null) ? 0 : this.operationType.hashCode();
        h *= 1000003;
        h ^= (this.operationDirection == null) ? 0 : this.operationDirection.hashCode();
        h *= 1000003;
        h ^= (this.sessionId == null) ? 0 : this.sessionId.hashCode();
        h *= 1000003;
        h ^= (this.details == null) ? 0 : this.details.hashCode();
        h *= 1000003;
        // A map with the same entries hashes the same in any iteration order, because Map.hashCode
        // sums its entry hashes.
        h ^= (this.entryTag == null) ? 0 : this.entryTag.hashCode();
        return h;
    }

    @Override public String toString() {
        // Built with plain StringBuilder appends; entryTag prints through the map's toString, and
        // null fields print as "null".
        StringBuilder e = new StringBuilder("TaskEvent{eventId=");
        e.append(this.eventId);
        e.append(", ");
        e.append("commonParams=");
        e.append(this.commonParams);
        e.append(", ");
        e.append("action=");
        e.append(this.action);
        e.append(", ");
        e.append("params=");
        e.append(this.params);
        e.append(", ");
        e.append("type=");
        e.append(this.type);
        e.append(", ");
        e.append("status=");
        e.append(this.status);
        e.append(", ");
        e.append("operationType=");
        e.append(this.operationType);
        e.append(", ");
        e.append("operationDirection=");
        e.append(this.operationDirection);
        e.append(", ");
        e.append("sessionId=");
        e.append(this.sessionId);
        e.append(", ");
        e.append("details=");
        e.append(this.details);
        e.append(", ");
        e.append("entryTag=");
        e.append(this.entryTag);
        e.append("}");
        return e.toString();
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through TaskEvent accessors, so another implementation with equal fields
        // matches; each optional field counts as equal when both sides are null.
        if (o instanceof TaskEvent) {
            TaskEvent that = (TaskEvent) o;
            return (this.eventId.equals(that.eventId()))
                    && (this.commonParams.equals(that.commonParams()))
                    && (this.action.equals(that.action()))
                    && ((this.params == null) ? (that.params() == null) : this.params.equals(
                    that.params()))
                    && ((this.type == null) ? (that.type() == null) : this.type.equals(
                    that.type()))
                    && ((this.status == null) ? (that.status() == null) : this.status.equals(
                    that.status()))
                    && ((this.operationType == null) ? (that.operationType() == null)
                    : this.operationType.equals(that.operationType()))
                    && ((this.operationDirection == null) ? (that.operationDirection() == null)
                    : this.operationDirection.equals(that.operationDirection()))
                    && ((this.sessionId == null) ? (that.sessionId() == null)
                    : this.sessionId.equals(that.sessionId()))
                    && ((this.details == null) ? (that.details() == null) : this.details.equals(
                    that.details()))
                    && ((this.entryTag == null) ? (that.entryTag() == null)
                    : this.entryTag.equals(that.entryTag()));
        }
        return false;
    }

    public TaskEventValue(
            String eventId,
            CommonParams commonParams,
            String action,
            String params,
            String type,
            String status,
            String operationType,
            String operationDirection,
            String sessionId,
            String details,
            Map<String, JsonElement> entryTag,
            TaskEventValueMarker marker
    ) {
        // No null checks here; a null eventId, commonParams or action surfaces only as a
        // NullPointerException in hashCode or equals.
        this.eventId = eventId;
        this.commonParams = commonParams;
        this.action = action;
        this.params = params;
        this.type = type;
        this.status = status;
        this.operationType = operationType;
        this.operationDirection = operationDirection;
        this.sessionId = sessionId;
        this.details = details;
        this.entryTag = entryTag;
    }

    /**
     * Mirrors every field of the value; fields are null until set, and a builder seeded from a
     * value shares that value's references.
     */
    public static final class Builder extends TaskEvent.TaskEventBuilderBase {
        public String eventId;
        public CommonParams commonParams;
        public String action;
        public String params;
        public String type;
        public String status;
        public String operationType;
        public String operationDirection;
        public String sessionId;
        public String details;
        public Map<String, JsonElement> entryTag;

        public Builder() {}

        @Override
        public TaskEvent.TaskEventBuilderBase setEventId(String eventId) {
            // Stops a null eventId from being set through this method, since the value
            // dereferences eventId when it is hashed or compared.
            Objects.requireNonNull(eventId, "Null eventId");
            this.eventId = eventId;
            return this;
        }

        public Builder(TaskEvent event, TaskEventValueMarker marker) {
            // Throws ClassCastException when the event is a TaskEvent of another class; otherwise
            // copies every field reference as is.
            TaskEventValue value = (TaskEventValue) event;
            this.eventId = value.eventId;
            this.commonParams = value.commonParams;
            this.action = value.action;
            this.params = value.params;
            this.type = value.type;
            this.status = value.status;
            this.operationType = value.operationType;
            this.operationDirection = value.operationDirection;
            this.sessionId = value.sessionId;
            this.details = value.details;
            this.entryTag = value.entryTag;
        }
    }
}
