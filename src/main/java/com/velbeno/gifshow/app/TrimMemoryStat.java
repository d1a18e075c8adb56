/*
 * Captures a Gson-serializable snapshot of process memory and UI state, tagged with the
 * trim-memory level it was built for. The level-taking constructor gathers JVM heap figures from
 * Runtime, VSS, RSS and thread counts from ProcessStats, the background flag, and the current page
 * from the log manager's URL package. PageItem records an activity's class name, a whitelist flag
 * and, for BaseActivity instances only, its page identifiers. Both constructors start the pages
 * list empty.
 */
package com.velbeno.gifshow.app;

import android.app.Activity;
import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.activity.BaseActivity;
import com.velbeno.gifshow.core.KwaiActivityContext;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.ProcessStats;

import app.device.DeviceInfo2;

import java.util.ArrayList;
import java.util.List;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

public class TrimMemoryStat {
    public static class PageItem {
        @SerializedName(value="activityName")
        public String activityName;
        @SerializedName(value="inWhiteList")
        public boolean inWhiteList;
        @SerializedName(value="page")
        public int page;
        @SerializedName(value="page2")
        public String page2;
        @SerializedName(value="url")
        public String url;
        
        public PageItem() {
            super();
        }
        
        /**
         * For an activity that is not a BaseActivity, only the class name and whitelist flag are
         * set, so page stays 0 and page2 and url stay null.
         */
        public PageItem(final Activity activity, final boolean inWhiteList) {
            super();
            this.inWhiteList = inWhiteList;
            activityName = activity.getClass().getName();
            if(activity instanceof BaseActivity) {
                page = ((BaseActivity)activity).getPage();
                page2 = ((BaseActivity)activity).getPage2();
                url = ((BaseActivity)activity).getUrl();
            }
        }
    }
    
    @SerializedName(value="currentPage")
    public int currentPage;
    @SerializedName(value="currentPage2")
    public String currentPage2;
    @SerializedName(value="isBackground")
    public boolean isBackground;
    @SerializedName(value="jvmFreeMemory")
    public long jvmFreeMemory;
    @SerializedName(value="jvmMaxMemory")
    public long jvmMaxMemory;
    @SerializedName(value="jvmTotalMemory")
    public long jvmTotalMemory;
    @SerializedName(value="lastStartupElapsedTime")
    public long lastStartupTime;
    @SerializedName(value="lastStartupType")
    public long lastStartupType;
    @SerializedName(value="leaveAppElapsedTime")
    public long leaveAppElapsedTime;
    @SerializedName(value="now")
    public long now;
    @SerializedName(value="nowElapsedTime")
    public long nowElapsedTime;
    @SerializedName(value="pages")
    public List<TrimMemoryStat.PageItem> pages;
    @SerializedName(value="processName")
    public String processName;
    @SerializedName(value="rssSize")
    public long rssSize;
    /**
     * The JSON keys differ from some field names, so threadCnt serializes as threadCount and
     * lastStartupTime as lastStartupElapsedTime.
     */
    @SerializedName(value="threadCount")
    public long threadCnt;
    @SerializedName(value="trimMemoryLevel")
    public int trimMemoryLevel;
    @SerializedName(value="vssSize")
    public long vssSize;
    
    /**
     * Sets only the timestamps and the empty pages list, leaving the memory, process and page
     * fields at 0, false or null.
     */
    public TrimMemoryStat() {
        super();
        this.now = System.currentTimeMillis();
        this.leaveAppElapsedTime = DeviceInfo2.startTime;
        // now is wall-clock time, while nowElapsedTime counts from boot, including sleep, and is
        // unaffected by clock changes.
        this.nowElapsedTime = SystemClock.elapsedRealtime();
        this.pages = new ArrayList();
    }
    
    public TrimMemoryStat(final int trimMemoryLevel) {
        super();
        this.now = System.currentTimeMillis();
        this.leaveAppElapsedTime = DeviceInfo2.startTime;
        this.nowElapsedTime = SystemClock.elapsedRealtime();
        this.pages = new ArrayList();
        this.trimMemoryLevel = trimMemoryLevel;
        final Runtime runtime = Runtime.getRuntime();
        if(runtime != null) {
            // These three values are in bytes; freeMemory is the unused part of the currently
            // allocated totalMemory, not of maxMemory.
            this.jvmMaxMemory = runtime.maxMemory();
            this.jvmFreeMemory = runtime.freeMemory();
            this.jvmTotalMemory = runtime.totalMemory();
        }
        final ProcessStats.ProcessStatsSnapshot stats = ProcessStats.getStats();
        this.vssSize = stats.vssSize;
        this.rssSize = stats.rssSize;
        this.threadCnt = stats.threadCount;
        this.processName = ProcessStats.getProcessName();
        this.isBackground = KwaiActivityContext.InstanceHolder.INSTANCE.inBackground;
        final ClientEvent.UrlPackage currentPageInfo = LogManagerHolder.logManager.getCurrentUrlPackage();
        // When no URL package is available, currentPage stays 0 and currentPage2 stays null.
        if(currentPageInfo != null) {
            this.currentPage = currentPageInfo.page;
            this.currentPage2 = currentPageInfo.page2;
        }
    }
}
