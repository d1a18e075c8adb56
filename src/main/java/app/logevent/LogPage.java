/*
 * Immutable page descriptor for client event logging, built only through LogPageBuilder via
 * LogPageBase.newBuilder. It keeps twelve of the seventeen page attributes. The getters for
 * element package, content packages, create duration and auto page show always return null.
 * equals, hashCode and toString treat those five as fixed nulls, so any LogPageBase whose getters
 * return non-null there never equals a LogPage.
 */
package app.logevent;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import content.ContentPackage;
import tracking.TrackSettings;

public final class LogPage extends LogPageBase {
    public final Integer page;

    public final String page2;

    public final Integer category;

    public final String subPages;

    public final String params;

    public final String extraName;

    public final Integer status;

    public final String contentWrapperString;

    /**
     * Stored and compared as one object; equals and hashCode delegate to TrackSettings.
     */
    public final TrackSettings commonParamsBuilder;

    public final Integer showType;

    public final Integer type;

    public final ClientEvent.UrlPackage urlPackage;

    // elementPackage, contentPackage, contentPackageOnLeave, createDuration and autoPageShow are accepted but not kept
    private LogPage(Integer page, String page2, Integer category, String subPages, String params, String extraName,
            Integer status, ClientEvent.ElementPackage elementPackage, ContentPackage contentPackage,
            ContentPackage contentPackageOnLeave, Long createDuration, String contentWrapperString,
            Boolean autoPageShow, TrackSettings commonParamsBuilder, Integer showType, Integer type,
            ClientEvent.UrlPackage urlPackage) {
        // Only the twelve kept arguments are assigned; the other five constructor parameters are
        // dropped, which is why their getters return null.
        this.page = page;
        this.page2 = page2;
        this.category = category;
        this.subPages = subPages;
        this.params = params;
        this.extraName = extraName;
        this.status = status;
        this.contentWrapperString = contentWrapperString;
        this.commonParamsBuilder = commonParamsBuilder;
        this.showType = showType;
        this.type = type;
        this.urlPackage = urlPackage;
    }

    @Override
    public Integer getPage() {
        return this.page;
    }

    @Override
    public String getPage2() {
        return this.page2;
    }

    @Override
    public Integer getCategory() {
        return this.category;
    }

    @Override
    public String getSubPages() {
        return this.subPages;
    }

    @Override
    public String getParams() {
        return this.params;
    }

    @Override
    public String getExtraName() {
        return this.extraName;
    }

    @Override
    public Integer getStatus() {
        return this.status;
    }

    @Override
    public ClientEvent.ElementPackage getElementPackage() {
        // Always null, whatever was passed to the constructor; the same holds for the next four
        // getters.
        return null;
    }

    @Override
    public ContentPackage getContentPackage() {
        return null;
    }

    @Override
    public ContentPackage getContentPackageOnLeave() {
        return null;
    }

    @Override
    public Long getCreateDuration() {
        return null;
    }

    @Override
    public String getContentWrapperString() {
        return this.contentWrapperString;
    }

    @Override
    public Boolean getAutoPageShow() {
        return null;
    }

    @Override
    public TrackSettings getCommonParamsBuilder() {
        return this.commonParamsBuilder;
    }

    @Override
    public Integer getShowType() {
        return this.showType;
    }

    @Override
    public Integer getType() {
        return this.type;
    }

    @Override
    public ClientEvent.UrlPackage getUrlPackage() {
        return this.urlPackage;
    }

    @Override
    public String toString() {
        // The five unkept attributes are printed as the literal text null instead of being read.
        return "LogPage{" + "page=" + this.page + ", page2=" + this.page2 + ", category=" + this.category
                + ", subPages=" + this.subPages + ", params=" + this.params + ", extraName=" + this.extraName
                + ", status=" + this.status + ", elementPackage=null" + ", contentPackage=null"
                + ", contentPackageOnLeave=null" + ", createDuration=null"
                + ", contentWrapperString=" + this.contentWrapperString + ", autoPageShow=null"
                + ", commonParamsBuilder=" + this.commonParamsBuilder + ", showType=" + this.showType
                + ", type=" + this.type + ", urlPackage=" + this.urlPackage + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LogPageBase, not just LogPage, and compares this instance's fields against
        // the other's getters.
        if (o instanceof LogPageBase) {
            final LogPageBase other = (LogPageBase) o;
            // Null fields must match null on the other side. The five unkept attributes must be
            // null on the other object: a LogPageBase returning, for example, a non-null
            // getCreateDuration is unequal even when every kept field matches.
            return (this.page == null ? other.getPage() == null : this.page.equals(other.getPage()))
                    && (this.page2 == null ? other.getPage2() == null : this.page2.equals(other.getPage2()))
                    && (this.category == null ? other.getCategory() == null : this.category.equals(other.getCategory()))
                    && (this.subPages == null ? other.getSubPages() == null : this.subPages.equals(other.getSubPages()))
                    && (this.params == null ? other.getParams() == null : this.params.equals(other.getParams()))
                    && (this.extraName == null ? other.getExtraName() == null : this.extraName.equals(other.getExtraName()))
                    && (this.status == null ? other.getStatus() == null : this.status.equals(other.getStatus()))
                    && other.getElementPackage() == null
                    && other.getContentPackage() == null
                    && other.getContentPackageOnLeave() == null
                    && other.getCreateDuration() == null
                    && (this.contentWrapperString == null ? other.getContentWrapperString() == null
                            : this.contentWrapperString.equals(other.getContentWrapperString()))
                    && other.getAutoPageShow() == null
                    && (this.commonParamsBuilder == null ? other.getCommonParamsBuilder() == null
                            : this.commonParamsBuilder.equals(other.getCommonParamsBuilder()))
                    && (this.showType == null ? other.getShowType() == null : this.showType.equals(other.getShowType()))
                    && (this.type == null ? other.getType() == null : this.type.equals(other.getType()))
                    && (this.urlPackage == null ? other.getUrlPackage() == null
                            : this.urlPackage.equals(other.getUrlPackage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR hashing with 1000003, one multiply per attribute in declaration order,
        // so that slot positions stay fixed.
        int h = 1;
        h *= 1000003;
        h ^= this.page == null ? 0 : this.page.hashCode();
        h *= 1000003;
        h ^= this.page2 == null ? 0 : this.page2.hashCode();
        h *= 1000003;
        h ^= this.category == null ? 0 : this.category.hashCode();
        h *= 1000003;
        h ^= this.subPages == null ? 0 : this.subPages.hashCode();
        h *= 1000003;
        h ^= this.params == null ? 0 : this.params.hashCode();
        h *= 1000003;
        h ^= this.extraName == null ? 0 : this.extraName.hashCode();
        h *= 1000003;
        h ^= this.status == null ? 0 : this.status.hashCode();
        // elementPackage, contentPackage, contentPackageOnLeave and createDuration are always null
        h *= 1000003;
        h *= 1000003;
        h *= 1000003;
        h *= 1000003;
        h *= 1000003;
        // The fifth multiply in the block above belongs to this field; removing or adding a
        // multiply shifts the hash of every later field.
        h ^= this.contentWrapperString == null ? 0 : this.contentWrapperString.hashCode();
        // autoPageShow is always null
        h *= 1000003;
        // The previous multiply is the autoPageShow slot; this one belongs to commonParamsBuilder.
        h *= 1000003;
        h ^= this.commonParamsBuilder == null ? 0 : this.commonParamsBuilder.hashCode();
        h *= 1000003;
        h ^= this.showType == null ? 0 : this.showType.hashCode();
        h *= 1000003;
        h ^= this.type == null ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= this.urlPackage == null ? 0 : this.urlPackage.hashCode();
        return h;
    }

    /**
     * Mutable builder whose public fields are read only when build runs, so one builder can be
     * adjusted and built again. It is obtained from LogPageBase.newBuilder, which presets status
     * to 1.
     */
    public static final class LogPageBuilder extends LogPageBaseBuilder {
        public Integer page;

        public String page2;

        public Integer category;

        public String subPages;

        public String params;

        public String extraName;

        public Integer status;

        public String contentWrapperString;

        public TrackSettings commonParamsBuilder;

        public Integer showType;

        public Integer type;

        public ClientEvent.UrlPackage urlPackage;

        public LogPageBase build() {
            // Passes null for element package, content packages, create duration and auto page
            // show, since the builder has no fields for them.
            return new LogPage(this.page, this.page2, this.category, this.subPages, this.params, this.extraName, this.status, null, null, null, null, this.contentWrapperString, null, this.commonParamsBuilder, this.showType, this.type, this.urlPackage);
        }
    }
}
