package pagecallbacks;

import com.velbeno.gifshow.log.LogManager;

import page.ActivityRecord;
import page.FragmentRecord;

/**
 * Keeps the log manager's page count and current/refer page names as activities enter pages.
 */
public class PageEnterCallback implements ActivityRecord.PageEnterListener {
    public final LogManager manager;

    public PageEnterCallback(LogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPageEnter(ActivityRecord activity, FragmentRecord page) {
        manager.pageIndex++;
        manager.referPageName = manager.currentPageName;
        manager.currentPageName = page.page2;
    }
}
