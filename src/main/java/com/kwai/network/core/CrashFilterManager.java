package com.kwai.network.core;

import android.app.Application;
import android.os.Build;

/**
 * Which crashes the SDK's collector keeps: those whose stack names a filter tag and no exclude
 * tag (no filter tags keeps every crash), with the process they happened in.
 */
public final class CrashFilterManager {
    public final AppInfo appInfo = new AppInfo();
    public FilterConfig filterConfig = new FilterConfig(new String[0], new String[0]);

    public static final class Holder {
        public static final CrashFilterManager INSTANCE = new CrashFilterManager();
    }

    public static final class AppInfo {
        public String processName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : "";
    }

    public static final class FilterConfig {
        private final String[] mFilterTags;
        private final String[] mExcludeTags;

        public FilterConfig(String[] filterTags, String[] excludeTags) {
            mFilterTags = filterTags;
            mExcludeTags = excludeTags;
        }

        public String[] filterTags() {
            return mFilterTags;
        }

        public String[] excludeTags() {
            return mExcludeTags;
        }
    }
}
