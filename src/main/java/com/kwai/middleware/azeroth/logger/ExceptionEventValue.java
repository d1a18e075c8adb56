/*
 * Immutable value for an exception event: an optional event id, common params, a message and a
 * type. A Builder is seeded from this value's field references by toBuilder(). Unlike the other
 * event values in this package, eventId here may be null, while commonParams, message and type
 * must be non-null for hashCode and equals to work.
 */
package com.kwai.middleware.azeroth.logger;

import textutils.StringBuilders;

public final class ExceptionEventValue extends ExceptionEvent {
    public final String eventId;
    public final CommonParams commonParams;
    public final String message;
    public final String type;

    @Override public CommonParams commonParams() {
        return this.commonParams;
    }

    @Override public String eventId() {
        return this.eventId;
    }

    @Override public String message() {
        return this.message;
    }

    @Override
    public ExceptionEvent.ExceptionEventBuilderBase toBuilder() {
        return new Builder(this, null);
    }

    @Override public String type() {
        return this.type;
    }

    @Override public int hashCode() {
        int h = 1000003;
        // A null eventId leaves h at 1000003, and the multiply then wraps: 1000003 × 1000003 =
        // 1000006000009, which as an int is -721379959.
        h ^= (this.eventId == null) ? 0 : this.eventId.hashCode();
        h *= 1000003;
        h ^= this.commonParams.hashCode();
        h *= 1000003;
        h ^= this.message.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        return h;
    }

    @Override public String toString() {
        StringBuilder e = new StringBuilder("ExceptionEvent{eventId=");
        e.append(this.eventId);
        e.append(", ");
        e.append("commonParams=");
        e.append(this.commonParams);
        e.append(", ");
        e.append("message=");
        e.append(this.message);
        e.append(", ");
        e.append("type=");
        return StringBuilders.appendAndBuild(e, this.type, "}");
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ExceptionEvent) {
            // Compares through the other object's accessors, so any ExceptionEvent with equal
            // fields matches.
            ExceptionEvent that = (ExceptionEvent) o;
            return ((this.eventId == null) ? (that.eventId() == null)
                    : this.eventId.equals(that.eventId()))
                    && (this.commonParams.equals(that.commonParams()))
                    && (this.message.equals(that.message()))
                    && (this.type.equals(that.type()));
        }
        return false;
    }

    public ExceptionEventValue(
            String eventId,
            CommonParams commonParams,
            String message,
            String type,
            ExceptionEventValueMarker marker
    ) {
        // Stored without null checks, so required fields that arrive null fail only when the value
        // is hashed or compared.
        this.eventId = eventId;
        this.commonParams = commonParams;
        this.message = message;
        this.type = type;
    }

    public static final class Builder extends ExceptionEvent.ExceptionEventBuilderBase {
        public String eventId;
        public CommonParams commonParams;
        public String message;
        public String type;

        public Builder() {}

        public Builder(ExceptionEvent event, ExceptionEventValueMarker marker) {
            // Throws ClassCastException for an ExceptionEvent that is not an ExceptionEventValue.
            ExceptionEventValue value = (ExceptionEventValue) event;
            this.eventId = value.eventId;
            this.commonParams = value.commonParams;
            this.message = value.message;
            this.type = value.type;
        }
    }
}
