/*
 * Immutable value for a page event: event id, common params, page name and identity, then optional
 * params, details, action type, status, page type and creation duration, plus a co-page flag.
 * equals, hashCode and toString cover all eleven fields in the same order. The first four fields
 * are required and are dereferenced without checks; the rest may be null. The nested Builder keeps
 * the same fields, and its setIdentity refuses null.
 */
package com.kwai.middleware.azeroth.logger;

import aegon.chrome.base.StringBuilderHelper;
import java.util.Objects;

public final class PageEvent extends PageEventBase {
    public final String eventId;
    public final CommonParams commonParams;
    public final String name;
    public final String identity;
    public final String params;
    public final String details;
    public final String actionType;
    public final String status;
    public final String pageType;
    /**
     * A boxed Long, so an absent duration is null; it is compared with equals, not by reference.
     */
    public final Long createDuration;
    /**
     * Primitive, so it is always present and is compared with ==.
     */
    public final boolean coPage;

    @Override public String actionType() {
        return this.actionType;
    }

    @Override public boolean coPage() {
        return this.coPage;
    }

    @Override public CommonParams commonParams() {
        return this.commonParams;
    }

    @Override public Long createDuration() {
        return this.createDuration;
    }

    @Override public String details() {
        return this.details;
    }

    @Override public String eventId() {
        return this.eventId;
    }

    @Override public String identity() {
        return this.identity;
    }

    @Override public String name() {
        return this.name;
    }

    @Override public String pageType() {
        return this.pageType;
    }

    @Override public String params() {
        return this.params;
    }

    @Override public String status() {
        return this.status;
    }

    @Override public int hashCode() {
        int h = 1000003;
        // Starts at 1000003, and for each field XORs in that field's hash and then multiplies by
        // 1000003, wrapping on int overflow; null optional fields add 0.
        h ^= this.eventId.hashCode();
        h *= 1000003;
        h ^= this.commonParams.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.identity.hashCode();
        h *= 1000003;
        h ^= (this.params == null) ? 0 : this.params.hashCode();
        h *= 1000003;
        h ^= (this.details == null) ? 0 : this.details.hashCode();
        h *= 1000003;
        h ^= (this.actionType == null) ? 0 : this.actionType.hashCode();
        h *= 1000003;
        h ^= (this.status == null) ? 0 : this.status.hashCode();
        h *= 1000003;
        h ^= (this.pageType == null) ? 0 : this.pageType.hashCode();
        h *= 1000003;
        h ^= (this.createDuration == null) ? 0 : this.createDuration.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
        // changes the hash either way.
        h ^= this.coPage ? 1231 : 1237;
        return h;
    }

    @Override public String toString() {
        // The output is labelled "Page{", not with the class name.
        StringBuilder e = new StringBuilder("Page{eventId=");
        e.append(this.eventId);
        e.append(", ");
        e.append("commonParams=");
        e.append(this.commonParams);
        e.append(", ");
        e.append("name=");
        e.append(this.name);
        e.append(", ");
        e.append("identity=");
        e.append(this.identity);
        e.append(", ");
        e.append("params=");
        e.append(this.params);
        e.append(", ");
        e.append("details=");
        e.append(this.details);
        e.append(", ");
        e.append("actionType=");
        e.append(this.actionType);
        e.append(", ");
        e.append("status=");
        e.append(this.status);
        e.append(", ");
        e.append("pageType=");
        e.append(this.pageType);
        e.append(", ");
        e.append("createDuration=");
        e.append(this.createDuration);
        e.append(", ");
        e.append("coPage=");
        return StringBuilderHelper.appendAndBuild(e, this.coPage, "}");
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PageEventBase) {
            // Reads the other side through PageEventBase accessors, so any implementation with
            // equal fields matches. createDuration uses Long.equals, so two different boxed 5L
            // objects compare equal.
            PageEventBase that = (PageEventBase) o;
            return (this.eventId.equals(that.eventId()))
                    && (this.commonParams.equals(that.commonParams()))
                    && (this.name.equals(that.name()))
                    && (this.identity.equals(that.identity()))
                    && ((this.params == null) ? (that.params() == null) : this.params.equals(that.params()))
                    && ((this.details == null) ? (that.details() == null) : this.details.equals(
                    that.details()))
                    && ((this.actionType == null) ? (that.actionType() == null) : this.actionType.equals(
                    that.actionType()))
                    && ((this.status == null) ? (that.status() == null) : this.status.equals(
                    that.status()))
                    && ((this.pageType == null) ? (that.pageType() == null) : this.pageType.equals(
                    that.pageType()))
                    && ((this.createDuration == null) ? (that.createDuration() == null)
                    : this.createDuration.equals(that.createDuration()))
                    && (this.coPage == that.coPage());
        }
        return false;
    }

    public PageEvent(
            String eventId,
            CommonParams commonParams,
            String name,
            String identity,
            String params,
            String details,
            String actionType,
            String status,
            String pageType,
            Long createDuration,
            boolean coPage,
            PageEventMarker marker
    ) {
        // Arguments are stored without null checks; a null eventId, commonParams, name or identity
        // shows up only as a NullPointerException from hashCode or equals.
        this.eventId = eventId;
        this.commonParams = commonParams;
        this.name = name;
        this.identity = identity;
        this.params = params;
        this.details = details;
        this.actionType = actionType;
        this.status = status;
        this.pageType = pageType;
        this.createDuration = createDuration;
        this.coPage = coPage;
    }

    public static final class Builder extends PageEventBase.PageEventBuilderBase {
        public String eventId;
        public CommonParams commonParams;
        public String name;
        public String identity;
        public String params;
        public String details;
        public String actionType;
        public String status;
        public String pageType;
        public Long createDuration;
        /**
         * Boxed, so it stays null until set, unlike the primitive coPage on the event.
         */
        public Boolean coPage;

        @Override
        public PageEventBase.PageEventBuilderBase setIdentity(String identity) {
            // Stops a null identity from being set through this setter, since the event
            // dereferences identity in hashCode and equals.
            Objects.requireNonNull(identity, "Null identity");
            this.identity = identity;
            return this;
        }
    }
}
