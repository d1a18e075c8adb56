/*
 * Immutable description of a page: its name and identity, the Activity it belongs to, a co-page
 * flag and an optional container, with value-style equals, hashCode and toString. hashCode and
 * equals require pageName and pageIdentity; activity and pageContainer may be null.
 */
package com.kwai.middleware.azeroth.logger;

import android.app.Activity;
import textutils.StringBuilders;

public final class PageTag extends PageTagBase {
    public final String pageName;
    public final String pageIdentity;
    /**
     * Held as a strong reference, so a PageTag kept after its Activity finishes keeps that
     * Activity reachable.
     */
    public final Activity activity;
    public final boolean coPage;
    public final String pageContainer;

    @Override public Activity activity() {
        return this.activity;
    }

    @Override public boolean coPage() {
        return this.coPage;
    }

    @Override public String pageContainer() {
        return this.pageContainer;
    }

    @Override public String pageIdentity() {
        return this.pageIdentity;
    }

    @Override public String pageName() {
        return this.pageName;
    }

    @Override public int hashCode() {
        int h = 1000003;
        h ^= this.pageName.hashCode();
        h *= 1000003;
        h ^= this.pageIdentity.hashCode();
        h *= 1000003;
        h ^= (this.activity == null) ? 0 : this.activity.hashCode();
        h *= 1000003;
        // 1231 for true and 1237 for false, the same constants Boolean.hashCode uses.
        h ^= this.coPage ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.pageContainer == null) ? 0 : this.pageContainer.hashCode();
        return h;
    }

    @Override public String toString() {
        StringBuilder e = new StringBuilder("PageTag{pageName=");
        e.append(this.pageName);
        e.append(", ");
        e.append("pageIdentity=");
        e.append(this.pageIdentity);
        e.append(", ");
        e.append("activity=");
        e.append(this.activity);
        e.append(", ");
        e.append("coPage=");
        e.append(this.coPage);
        e.append(", ");
        e.append("pageContainer=");
        return StringBuilders.appendAndBuild(e, this.pageContainer, "}");
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PageTagBase) {
            // Accepts any PageTagBase and compares through its accessors; activity is compared
            // with its own equals and may be null on both sides.
            PageTagBase that = (PageTagBase) o;
            return (this.pageName.equals(that.pageName()))
                    && (this.pageIdentity.equals(that.pageIdentity()))
                    && ((this.activity == null) ? (that.activity() == null)
                    : this.activity.equals(that.activity()))
                    && (this.coPage == that.coPage())
                    && ((this.pageContainer == null) ? (that.pageContainer() == null)
                    : this.pageContainer.equals(that.pageContainer()));
        }
        return false;
    }

    public PageTag(
            String pageName,
            String pageIdentity,
            Activity activity,
            boolean coPage,
            String pageContainer,
            PageTagMarker marker) {
        // Stored as given with no null checks, so a null name or identity fails later in hashCode
        // or equals.
        this.pageName = pageName;
        this.pageIdentity = pageIdentity;
        this.activity = activity;
        this.coPage = coPage;
        this.pageContainer = pageContainer;
    }
}
