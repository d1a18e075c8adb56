package pagehistory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util7.PageInfo;
import pagestack.PageStackInfo;

/**
 * Keeps the pages that are open now, keyed by the hash code of the page object as text, so web
 * pages can ask for the stack of pages under them.
 */
public final class PageStackManager {
    public static final PageStackManager INSTANCE = new PageStackManager();

    /** Open pages in the order they were opened. */
    public final Map<String, PageInfo> pageStacks = new LinkedHashMap<>();

    private PageStackManager() {
    }

    public synchronized void onHalfPageCreate(PageInfo pageInfo) {
        if (pageInfo != null) {
            pageStacks.put(String.valueOf(pageInfo.hashCode()), pageInfo);
        }
    }

    public synchronized void onHalfPageDestroy(PageInfo pageInfo) {
        if (pageInfo != null) {
            pageStacks.remove(String.valueOf(pageInfo.hashCode()));
        }
    }

    /** One entry per open page that is available, oldest first: its page id and params. */
    public synchronized List<PageStackInfo> getPageStackInfos() {
        List<PageStackInfo> infos = new ArrayList<>();
        for (PageInfo page : pageStacks.values()) {
            if (!page.isAvailable()) {
                continue;
            }
            PageStackInfo info = new PageStackInfo();
            info.setPname(String.valueOf(page.getPageId()));
            String params = page.getPageParams();
            info.setRscene(params == null ? "" : params);
            infos.add(info);
        }
        return infos;
    }
}
