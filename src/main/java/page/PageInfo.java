package page;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import session.LogSession;

/**
 * A page registered with a show tracker: its number or name, how its show events are typed, its url
 * package and the session they are reported under.
 */
public class PageInfo {
    public Integer mPage;
    public String mPageName;
    public Integer mShowType;
    public Integer mShowEventType;
    public String mContentWrapper;
    public ClientEvent.UrlPackage mUrlPackage;
    public LogSession mLogSession;

    public Integer getPage() {
        return mPage;
    }

    public String getPageName() {
        return mPageName;
    }

    public Integer getShowType() {
        return mShowType;
    }

    public Integer getShowEventType() {
        return mShowEventType;
    }

    public String getContentWrapper() {
        return mContentWrapper;
    }

    public ClientEvent.UrlPackage getUrlPackage() {
        return mUrlPackage;
    }

    public LogSession getLogSession() {
        return mLogSession;
    }
}
