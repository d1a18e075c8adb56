/*
 * Times how long a fragment's page stays shown and reports enter, reshow and leave show events
 * through the shared log manager. While resumed, a page change reports a start; if a bound page is
 * replaced by one with a different content key, a leave is reported for the old page first.
 * showState picks enter or reshow, shown blocks a second start before a leave, and startTime is
 * the base for both the enter time cost and the leave duration.
 */
package com.velbeno.gifshow.log;

import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleEventObserver;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.utility.TextUtils;

import logutil.ActionNames;
import page.PageInfo;
import session.LogSession;

public class ShowEventTracker {
    /**
     * Becomes true after the first page change handled while resumed, so the first page never
     * triggers a leave.
     */
    public boolean bound;
    // 0: 下次 show 按进入页面上报，1: 按重新显示上报
    public int showState;

    public Fragment fragment;

    public PageInfo pageInfo;//注册进来的包装类

    /**
     * Page changes are only tracked while this is true.
     */
    public boolean resumed;     //状态

    public boolean shown;      // 当前page的show事件是否正在计时
    public long startTime = SystemClock.elapsedRealtime();

    public final LifecycleEventObserver lifecycleObserver = new ResumePauseObserver(this);

    public final LogSession getLogSession() {
        return pageInfo != null ? pageInfo.getLogSession() : null;
    }

    /**
     * 没有配置的page统一设为类型 1
     */
    public final int getShowType() {
        Integer type = pageInfo == null ? null : pageInfo.getShowEventType();
        // A missing or zero configured type becomes 1, so 0 gives 1 and 3 stays 3.
        return type == null || type == 0 ? 1 : type;
    }

    public void reportLeave()  {
        ClientEvent.ShowEvent event = new ClientEvent.ShowEvent();
        Integer showType = pageInfo != null ? pageInfo.getShowType() : null;
        event.showType = showType != null ? showType : 0;
        event.action = 2;
        event.status = 1;
        event.contentWrapper = pageInfo != null ? TextUtils.emptyIfNull(pageInfo.getContentWrapper()) : "";
        event.type = getShowType();
        event.urlPackage = pageInfo != null ? pageInfo.getUrlPackage() : null;

        // Duration is the time since startTime, which the first enter leaves at creation time and
        // reshow or a page change resets.
        LogManagerHolder.logManager.reportShowEvent(SystemClock.elapsedRealtime() - startTime, event, getLogSession());
        // Leaving sets showState to 1 and clears shown, so the next start counts as a reshow
        // unless a page change resets showState to 0.
        showState = 1;
        shown = false;
    }

    public void reportStart() {
        if (shown) {
            return;
        }
        shown = true;
        final ClientEvent.ShowEvent event = new ClientEvent.ShowEvent();
        Integer showType = pageInfo != null ? pageInfo.getShowType() : null;
        event.showType = showType != null ? showType : 0;
        event.status = 1;
        event.contentWrapper = pageInfo != null ? TextUtils.emptyIfNull(pageInfo.getContentWrapper()) : "";
        event.type = getShowType();
        event.urlPackage = pageInfo != null ? pageInfo.getUrlPackage() : null;
        // With startTime at 1000 and the clock at 1350, an enter reports timeCost 350 and leaves
        // startTime alone, so a later leave measures from 1000.
        if (showState == 0) {
            // 进入页面
            event.action = 1;
            event.timeCost = SystemClock.elapsedRealtime() - startTime;
            LogManagerHolder.logManager.reportShowEvent(0, event, getLogSession());
        } else {
            // 重新显示
            event.action = 3;
            LogManagerHolder.logManager.reportShowEvent(0, event, getLogSession());
            // Resetting after a reshow makes the next leave measure only this visible stretch.
            startTime = SystemClock.elapsedRealtime();
        }
        showState = 1;
    }

    public void onPageChanged(PageInfo info)  {
        if (info == null) { //没有或null,error
            return;
        }
        if (resumed) { //激活状态
            if (bound) {
                //换了page时旧的leave
                if (!TextUtils.equals(contentKey(info), (contentKey(pageInfo)))) {
                    reportLeave();
                    showState = 0;
                    startTime = SystemClock.elapsedRealtime();
                }
            }
            pageInfo = info;
            reportStart();
            bound = true;
        }
    }

    public final String contentKey(PageInfo pageInfo) {
        if (pageInfo == null) {
            return null;
        }
        if (TextUtils.isEmpty(pageInfo.getPageName())) {
            Integer page = pageInfo.getPage();
            // Without a page name, the numeric page id is used, with 0 when it is absent.
            return ActionNames.pageName(page == null ? 0 : page);
        }
        return pageInfo.getPageName();
    }

    public static ShowEventTracker createFor(Fragment fragment) {
        final ShowEventTracker tracker = new ShowEventTracker();
        tracker.fragment = fragment;
        final FragmentManager fm = fragment.getFragmentManager();
        if (fm != null) {
            // Registered without recursion, so only direct children of this manager trigger
            // callbacks; with no manager nothing is registered.
            fm.registerFragmentLifecycleCallbacks(new FragmentViewCallbacks(tracker), false);
        }
        return tracker;
    }
}
