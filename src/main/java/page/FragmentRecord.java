package page;

import android.text.TextUtils;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import app.logevent.RouteTraceBase;
import logger.SessionManager;
import logmodel.PageKey;

/**
 * One logged page of an activity: its url fields, the page it was entered from, the element last
 * clicked on it, and the user route collected there.
 */
public class FragmentRecord implements SessionManager {
    public final PageKey key;
    public FragmentRecord referPage;
    public int category;
    public int page;
    public String page2;
    public String identity;
    public String params;
    public String subPages;
    public ClientEvent.ElementPackage elementPackage;
    public String entryPageId;
    public String entryPageSource;
    /** Order in which the page was entered, from 1. */
    public int pageSeq;
    public RouteTraceBase routeTrace;

    public FragmentRecord(PageKey key) {
        this.key = key;
    }

    public int pageId() {
        return page;
    }

    public ClientEvent.UrlPackage buildUrlPackage() {
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.category = category;
        urlPackage.page = page;
        urlPackage.page2 = emptyIfNull(page2);
        urlPackage.identity = emptyIfNull(identity);
        urlPackage.params = emptyIfNull(params);
        urlPackage.subPages = emptyIfNull(subPages);
        urlPackage.entryPageId = emptyIfNull(entryPageId);
        urlPackage.entryPageSource = emptyIfNull(entryPageSource);
        urlPackage.pageSeq = pageSeq;
        return urlPackage;
    }

    private static String emptyIfNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
