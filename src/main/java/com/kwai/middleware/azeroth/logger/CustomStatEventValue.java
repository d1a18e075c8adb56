/*
 * Immutable value behind CustomStatEvent, plus the Builder that CustomStatEvent.builder() creates
 * with eventId set to "". The base class's build() casts the builder to this Builder, rejects a
 * null eventId, commonParams or action, and passes the fields to the constructor with a null
 * marker. The Builder offers two setter families, CustomStatEvent.Builder's and
 * CustomStatEventBuilderBase's, that write the same fields, so whichever call comes last wins.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * Immutable custom stat event. eventId, commonParams and action are required; details and params
 * may be null.
 */
public final class CustomStatEventValue extends CustomStatEvent {
    public final String eventId;
    public final CommonParams commonParams;
    public final String action;
    public final String details;
    public final String params;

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

    /**
     * The marker argument is never stored; build() passes null.
     */
    public CustomStatEventValue(
            String eventId,
            CommonParams commonParams,
            String action,
            String details,
            String params,
            CustomStatEventValueMarker marker
    ) {
        this.eventId = eventId;
        this.commonParams = commonParams;
        this.action = action;
        this.details = details;
        this.params = params;
    }

    public static final class Builder extends CustomStatEvent.Builder {
        public String eventId;
        public CommonParams commonParams;
        public String action;
        public String details;
        public String params;

        /**
         * Also overwrites action, so call order matters: setAction("click") followed by
         * eventId("e1") leaves action as "e1", while eventId("e1") followed by setAction("click")
         * keeps "click".
         */
        @Override
        public CustomStatEvent.Builder eventId(String eventId) {
            this.eventId = eventId;
            this.action = eventId;
            return this;
        }

        @Override
        public CustomStatEvent.Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        /**
         * Writes details, the same field setDetails writes; the later of the two calls decides the
         * value.
         */
        @Override
        public CustomStatEvent.Builder value(String value) {
            this.details = value;
            return this;
        }

        /**
         * Writes the same field as commonParams(...), so both setters are interchangeable.
         */
        @Override
        public CustomStatEvent.CustomStatEventBuilderBase setCommonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public CustomStatEvent.CustomStatEventBuilderBase setAction(String action) {
            this.action = action;
            return this;
        }

        @Override
        public CustomStatEvent.CustomStatEventBuilderBase setDetails(String details) {
            this.details = details;
            return this;
        }
    }
}
