package com.kwai.middleware.azeroth.logger;

import aegon.chrome.base.o_2;

/**
 * A page entered or left: event id, common params, name and identity, with optional params,
 * details, action type, status, page type, creation time and the co-page flag. PageEvent holds the
 * values.
 */
public abstract class PageEventBase {

    public abstract String actionType();

    public abstract boolean coPage();

    public abstract CommonParams commonParams();

    public abstract Long createDuration();

    public abstract String details();

    public abstract String eventId();

    public abstract String identity();

    public abstract String name();

    public abstract String pageType();

    public abstract String params();

    public abstract String status();

    public static abstract class PageEventBuilderBase {

        public abstract PageEventBuilderBase setIdentity(String identity);

        /**
         * Throws IllegalStateException naming every required property still unset.
         */
        public PageEventBase build() {
            PageEvent.Builder builder = (PageEvent.Builder) this;
            String missing = builder.eventId == null ? " eventId" : "";
            if (builder.commonParams == null) {
                missing = o_2.concat(missing, " commonParams");
            }
            if (builder.name == null) {
                missing = o_2.concat(missing, " name");
            }
            if (builder.identity == null) {
                missing = o_2.concat(missing, " identity");
            }
            if (builder.coPage == null) {
                missing = o_2.concat(missing, " coPage");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(o_2.concat("Missing required properties:", missing));
            }
            return new PageEvent(builder.eventId, builder.commonParams, builder.name, builder.identity,
                    builder.params, builder.details, builder.actionType, builder.status, builder.pageType,
                    builder.createDuration, builder.coPage, null);
        }
    }
}
