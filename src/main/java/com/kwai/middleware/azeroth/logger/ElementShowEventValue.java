/*
 * Immutable value for an element-show event: an event id, common params, an action, and optional
 * params and details. A Builder can be seeded from an existing value through toBuilder(). hashCode
 * and equals dereference eventId, commonParams and action without checks, so a null in any of them
 * throws NullPointerException; params and details may be null.
 */
package com.kwai.middleware.azeroth.logger;

import java.util.Objects;
import textutils.StringBuilders;

public final class ElementShowEventValue extends ElementShowEvent {
    public final String eventId;
    public final CommonParams commonParams;
    public final String action;
    public final String params;
    public final String details;

    @Override public String action() {
        return this.action;
    }

    @Override public CommonParams commonParams() {
        return this.commonParams;
    }

    @Override public String details() {
        return this.details;
    }

    @Override public String eventId() {
        return this.eventId;
    }

    @Override public String params() {
        return this.params;
    }

    @Override
    public ElementShowEvent.ElementShowEventBuilderBase toBuilder() {
        // The new builder holds the same field references as this value, including the same
        // CommonParams object.
        return new Builder(this, null);
    }

    @Override public int hashCode() {
        // Each field is folded in by XOR and then a multiply by 1000003, with int overflow
        // wrapping; a null optional field contributes 0 before the multiply.
        int h = 1000003;
        h ^= this.eventId.hashCode();
        h *= 1000003;
        h ^= this.commonParams.hashCode();
        h *= 1000003;
        h ^= this.action.hashCode();
        h *= 1000003;
        h ^= (this.params == null) ? 0 : this.params.hashCode();
        h *= 1000003;
        h ^= (this.details == null) ? 0 : this.details.hashCode();
        return h;
    }

    @Override public String toString() {
        StringBuilder e = new StringBuilder("ElementShowEvent{eventId=");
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
        e.append("details=");
        return StringBuilders.appendAndBuild(e, this.details, "}");
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ElementShowEvent and reads the other side through its accessors, so this
        // value can equal another implementation with the same contents.
        if (o instanceof ElementShowEvent) {
            ElementShowEvent that = (ElementShowEvent) o;
            return (this.eventId.equals(that.eventId()))
                    && (this.commonParams.equals(that.commonParams()))
                    && (this.action.equals(that.action()))
                    && ((this.params == null) ? (that.params() == null) : this.params.equals(
                    that.params()))
                    && ((this.details == null) ? (that.details() == null) : this.details.equals(
                    that.details()));
        }
        return false;
    }

    /**
     * Stores the arguments as given without null checks, so a null required field only surfaces
     * later in hashCode or equals.
     */
    public ElementShowEventValue(
            String eventId,
            CommonParams commonParams,
            String action,
            String params,
            String details,
            ElementShowEventValueMarker marker
    ) {
        this.eventId = eventId;
        this.commonParams = commonParams;
        this.action = action;
        this.params = params;
        this.details = details;
    }

    public static final class Builder extends ElementShowEvent.ElementShowEventBuilderBase {
        public String eventId;
        public CommonParams commonParams;
        public String action;
        public String params;
        public String details;

        public Builder() {}

        /**
         * Stops a null eventId from being set through this method, since hashCode and equals
         * dereference eventId without a check.
         */
        @Override
        public ElementShowEvent.ElementShowEventBuilderBase setEventId(String eventId) {
            Objects.requireNonNull(eventId, "Null eventId");
            this.eventId = eventId;
            return this;
        }

        public Builder(ElementShowEvent event, ElementShowEventValueMarker marker) {
            // The cast throws ClassCastException when the event is another ElementShowEvent
            // implementation.
            ElementShowEventValue value = (ElementShowEventValue) event;
            this.eventId = value.eventId;
            this.commonParams = value.commonParams;
            this.action = value.action;
            this.params = value.params;
            this.details = value.details;
        }
    }
}
