/*
 * Abstract view of a logged page, with one getter per attribute and a static entry point that
 * returns a builder for the LogPage implementation. The base builder type declares no members.
 */
package app.logevent;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import content.ContentPackage;
import tracking.TrackSettings;

public abstract class LogPageBase {
    public LogPageBase() {
    }

    public static LogPageBaseBuilder newBuilder() {
        LogPage.LogPageBuilder builder = new LogPage.LogPageBuilder();
        // Status starts at 1 unless the caller overwrites it; other fields start null.
        builder.status = 1;
        // The declared return type exposes nothing, so callers cast to LogPage.LogPageBuilder to
        // set fields and call build.
        return builder;
    }

    public abstract Integer getPage();

    public abstract String getPage2();

    public abstract Integer getCategory();

    public abstract String getSubPages();

    public abstract String getParams();

    public abstract String getExtraName();

    public abstract Integer getStatus();

    public abstract ClientEvent.ElementPackage getElementPackage();

    public abstract ContentPackage getContentPackage();

    public abstract ContentPackage getContentPackageOnLeave();

    public abstract Long getCreateDuration();

    public abstract String getContentWrapperString();

    public abstract Boolean getAutoPageShow();

    public abstract TrackSettings getCommonParamsBuilder();

    public abstract Integer getShowType();

    public abstract Integer getType();

    public abstract ClientEvent.UrlPackage getUrlPackage();

    /**
     * Empty marker type; all fields and build live in LogPage.LogPageBuilder.
     */
    public static abstract class LogPageBaseBuilder {
        public LogPageBaseBuilder() {
        }
    }

}
