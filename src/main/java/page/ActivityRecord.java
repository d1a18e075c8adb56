package page;

import android.app.Activity;
import android.content.ComponentName;
import android.text.TextUtils;

import com.google.common.base.Optional;

import app.logevent.RouteTraceBase;
import logger.LogSettings;
import logmodel.PageKey;
import logmodel.PageKeyImpl;

/**
 * One live activity as the log manager sees it: the pages it has shown and the one it shows now.
 */
public class ActivityRecord implements LogSettings {
    public final String activityId;
    public final String name;
    public final int taskId;
    public final ComponentName componentName;
    /** The pages entered, found by key; fragmentStack is the same list. */
    public final PageRecords pageRecords = new PageRecords();
    public final PageRecords fragmentStack = pageRecords;
    /** Route of an activity without pages of its own (a web page). */
    public RouteTraceBase routeTrace;
    public FragmentRecord currentPage;
    public PageEnterListener pageEnterListener;

    public ActivityRecord(Activity activity) {
        this.activityId = String.valueOf(activity.hashCode());
        this.name = activity.getClass().getName();
        this.taskId = activity.getTaskId();
        this.componentName = activity.getComponentName();
    }

    /**
     * Makes the page of this key the current one, entered from the page shown before; a page not
     * seen before gets the next sequence number.
     */
    public synchronized void onPageChanged(PageKey key) {
        Optional<FragmentRecord> found = pageRecords.find(key);
        FragmentRecord record;
        if (found.isPresent()) {
            record = found.get();
        } else {
            record = new FragmentRecord(key);
            if (key instanceof PageKeyImpl) {
                PageKeyImpl impl = (PageKeyImpl) key;
                record.category = impl.category;
                record.page = impl.page;
                record.page2 = impl.page2;
                record.params = impl.params;
                record.subPages = impl.subPages;
            }
            record.pageSeq = pageRecords.size() + 1;
            FragmentRecord entry = currentPage != null ? currentPage : null;
            if (entry != null) {
                record.entryPageId = TextUtils.isEmpty(entry.entryPageId) ? entry.page2 : entry.entryPageId;
                record.entryPageSource = entry.page2;
            }
            pageRecords.add(record);
        }
        if (record != currentPage) {
            record.referPage = currentPage;
            currentPage = record;
            if (pageEnterListener != null) {
                pageEnterListener.onPageEnter(this, record);
            }
        }
    }

    /** Told when an activity enters a page. */
    public interface PageEnterListener {
        void onPageEnter(ActivityRecord activity, FragmentRecord page);
    }
}
