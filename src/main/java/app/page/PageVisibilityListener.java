/*
 * Forwards a page's visibility changes to the manager's visibleListener, passing along the
 * activity and page captured at construction: true calls onVisible and false calls onInVisible.
 */
package app.page;

import android.app.Activity;

import bk.PopupPage;

import com.kwai.library.widget.popup.common.page.ActivityPageManager;

public final class PageVisibilityListener implements PopupPage.VisibilityListener {
    public final ActivityPageManager pageManager;
    public final Activity activity;
    public final PopupPage page;

    public PageVisibilityListener(ActivityPageManager pageManager, Activity activity, PopupPage page) {
        this.pageManager = pageManager;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // visibleListener is read at each event, so a listener swapped on the manager later still
        // gets the events.
        ActivityPageManager manager = this.pageManager;
        Activity act = this.activity;
        PopupPage pg = this.page;

        if (visible) {
            manager.visibleListener.onVisible(act, pg);
        } else {
            manager.visibleListener.onInVisible(act, pg);
        }
    }
}
