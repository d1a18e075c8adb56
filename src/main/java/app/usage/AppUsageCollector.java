/*
 * Measures how long the app stays in use and reports it as an app-usage stat event. The first
 * activity resume after a reset stores an elapsedRealtime start time. logAppUsage turns the time
 * since then into a duration and fills the event with the launch source and current url package;
 * when debugEnabled it also adds scroll position, stored network counters and locale details. It
 * sends the event through LogManager2 and resets the start time to -1, so the next resume opens a
 * new period. findLastVisibleItemPosition and findScrollableView walk an activity's view tree to
 * find its first visible scrolling container.
 */
package app.usage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.webkit.NetworkStatsRunnable;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.webview.yoda.LongPrefsWriter;
import com.velbeno.gifshow.widget.ListViewMaxHeight;
import com.velbeno.gifshow.widget.UnScrollableGridView;
import com.velbeno.gifshow.widget.UnScrollableListView;
import com.velbeno.utility.AppUtils2;
import com.velbeno.utility.Handlers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import abtest.AbTestConfig;
import abtest.DefaultPreferenceHelper;

import aegon.chrome.net.a_2;

import app.auth.AuthManager;
import app.device.DeviceInfo2;
import app.launch.LaunchReporter;
import app.logging2.DownloadLogger;
import app.push.PushLaunchHandler;
import app.util7.DisplayUtils;

import drm.ErrorLogger;

import threads.ActivityStack;

import lifecycle.ActivityCallbacks;

import proto.StatPackage;

/**
 * Activity lifecycle callbacks that share one collector through SingletonHolder, so resume
 * tracking and usage logging read the same start time.
 */
public class AppUsageCollector extends ActivityCallbacks {

    /**
     * -1 means no usage period is open; any other value is an elapsedRealtime timestamp in
     * milliseconds.
     */
    public long appStartTime = -1L;

    /**
     * The JVM initializes this nested class on first access, so INSTANCE is created lazily and
     * only once.
     */
    public static final class SingletonHolder {
        public static final AppUsageCollector INSTANCE = new AppUsageCollector();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the first resume after a reset sets the start. Later resumes, such as switching
        // activities, leave it alone, so the duration spans from that first resume to the next
        // logAppUsage call.
        if (this.appStartTime == -1L) {
            this.appStartTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Returns 0 when the list has no adapter, or the RecyclerView has no layout manager or no
     * children. Returns null when the scrollable view found is neither an AbsListView nor a
     * RecyclerView, for example a ScrollView.
     */
    public static Integer findLastVisibleItemPosition(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        View scrollableView = findScrollableView(decorView);
        if (scrollableView instanceof AbsListView) {
            return ((AbsListView) scrollableView).getAdapter() == null ? 0 : ((AbsListView) scrollableView).getLastVisiblePosition();
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView.LayoutManager lm = ((RecyclerView) scrollableView).getLayoutManager();
            if (lm == null || lm.getChildCount() <= 0) {
                return 0;
            } else {
                // The layout manager's last attached child is taken as the last visible item, and
                // its adapter position comes from its layout params. With items 10 to 14 on
                // screen, this returns 14.
                View lastChild = lm.getChildAt(lm.getChildCount() - 1);
                return ((RecyclerView.LayoutParams) lastChild.getLayoutParams()).getViewAdapterPosition();
            }
        } else {
            return null;
        }
    }

    /**
     * Depth-first search that returns the view itself when it counts as scrollable, otherwise the
     * first match among its visible children in order. The three listed widgets end the search
     * with null without looking inside them. Any Throwable also yields null.
     */
    public static View findScrollableView(View view) {
        try {
            if (view instanceof ListViewMaxHeight
                    || view instanceof UnScrollableListView
                    || view instanceof UnScrollableGridView) {
                return null;
            } else {
                if (view instanceof ViewPager) {
                    ViewPager vp = (ViewPager) view;
                    Object fragment;
                    try {
                        // Fetches the fragment for the current page so the search can continue
                        // inside its view. If the adapter is null, the resulting exception is
                        // caught by the outer catch and the method returns null.
                        fragment = vp.getAdapter().instantiateItem(vp, vp.getCurrentItem());
                    } catch (IllegalStateException e) {
                        return null;
                    }
                    // A page item that is not a Fragment falls through to the general checks
                    // below, applied to the ViewPager itself.
                    if (fragment instanceof Fragment) {
                        return findScrollableView(((Fragment) fragment).getView());
                    }
                }
                // AbsListView and ScrollView count as scrollable by type even when their content
                // fits. Any other view counts only if it can scroll up or down right now.
                if (!(view instanceof AbsListView)
                        && !(view instanceof ScrollView)
                        && !ViewCompat.canScrollVertically(view, -1)
                        && !ViewCompat.canScrollVertically(view, 1)) {
                    if (view instanceof ViewGroup) {
                        int childCount = ((ViewGroup) view).getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = ((ViewGroup) view).getChildAt(i);
                            // Children that are not VISIBLE are skipped, so a hidden list is never
                            // reported.
                            if (child.getVisibility() == View.VISIBLE) {
                                View scrollableView = findScrollableView(child);
                                if (scrollableView != null) {
                                    return scrollableView;
                                }
                            }
                        }
                    }
                    return null;
                } else {
                    return view;
                }
            }
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Ends the current usage period and reports it. If no start time is recorded, nothing is
     * reported, and the early return only writes a log line for users with the i_am_user flag.
     */
    public void logAppUsage(Context context, String source) {
        if (this.appStartTime == -1L) {
            // Read the "i_am_user" flag, through the cache when it is enabled
            AbTestConfig.accessedKeys.add("IAmUser");
            boolean iAmUser;
            // With caching on, a cache miss reads the preference (default false) and stores the
            // result, so later reads skip preferences. The key name is also added to accessedKeys.
            if (AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.cache;
                Object cached = cache.get("i_am_user");
                if (cached != null) {
                    iAmUser = (Boolean) cached;
                } else {
                    iAmUser = AbTestConfig.preferences.getBoolean("i_am_user", false);
                    cache.put("i_am_user", iAmUser);
                }
            } else {
                iAmUser = AbTestConfig.preferences.getBoolean("i_am_user", false);
            }
            if (iAmUser) {
                DownloadLogger.INSTANCE.infoWithTag("Logging", "log_app_usage", "sApplicationStartTime为-1,跳过使用时长结算");
            }
            return;
        }

        if (DeviceInfo2.debugEnabled) {
            DeviceInfo2.startTime = SystemClock.elapsedRealtime();
        }

        ClientStat.AppUsageStatEvent appUsageStatEvent = new ClientStat.AppUsageStatEvent();

        if (DeviceInfo2.debugEnabled && context instanceof GifshowActivity) {
            GifshowActivity activity = (GifshowActivity) context;
            Integer itemCount = findLastVisibleItemPosition(activity);
            int baseValue = AppUtils2.baseValue;

            // Divides AppUtils2.baseValue by the screen width. For example, 2160 over 1080 gives
            // 2.0, which Math.round turns into 2.
            Float screenCount = (float) baseValue / DisplayUtils.getScreenWidth(activity);
            // A null result from findLastVisibleItemPosition, meaning no list was found, is
            // recorded as 0.
            appUsageStatEvent.itemCountScrolled = itemCount == null ? 0 : itemCount;
            appUsageStatEvent.screenCountScrolled = screenCount == null ? 0 : Math.round(screenCount);
        }

        LaunchReporter launchReporter = LaunchReporter.instance;
        appUsageStatEvent.source = LaunchReporter.launchSource;
        LogManager2 logManager2 = com.velbeno.gifshow.log.LogManagerHolder.logManager;
        // urlPackage stays unset when there is no current url package.
        if (logManager2.getCurrentUrlPackage() != null) {
            appUsageStatEvent.urlPackage = logManager2.getCurrentUrlPackage();
        }
        JsonObject detail = new JsonObject();
        if (DeviceInfo2.debugEnabled) {
            // On API 23 and later, the six stored rx/tx counters are read with a default of 0.
            // Below that, all six keys are written as 0, so the detail JSON has the same keys
            // either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Set<String> usedKeys = DefaultPreferenceHelper.accessedKeys;
                usedKeys.add("NetworkSumDataRx");
                SharedPreferences preferences = DefaultPreferenceHelper.preferences;
                detail.addProperty("network_sum_data_rx", preferences.getLong("network_sum_data_rx", 0L));
                usedKeys.add("NetworkMonthDataRx");
                detail.addProperty("network_month_data_rx", preferences.getLong("network_month_data_rx", 0L));
                usedKeys.add("NetworkStartDataRx");
                detail.addProperty("network_start_data_rx", preferences.getLong("network_start_data_rx", 0L));

                usedKeys.add("NetworkSumDataTx");
                detail.addProperty("network_sum_data_tx", preferences.getLong("network_sum_data_tx", 0L));
                usedKeys.add("NetworkMonthDataTx");
                detail.addProperty("network_month_data_tx", preferences.getLong("network_month_data_tx", 0L));
                usedKeys.add("NetworkStartDataTx");
                detail.addProperty("network_start_data_tx", preferences.getLong("network_start_data_tx", 0L));
            } else {
                detail.addProperty("network_sum_data_rx", 0);
                detail.addProperty("network_month_data_rx", 0);
                detail.addProperty("network_start_data_rx", 0);

                detail.addProperty("network_sum_data_tx", 0);
                detail.addProperty("network_month_data_tx", 0);
                detail.addProperty("network_start_data_tx", 0);
            }
            detail.toString();

            // Reads the gms_version system property, with an empty default when it is absent.
            detail.addProperty("gms_version", PushLaunchHandler.getSystemProperty("ro.com.google.gmsversion", ""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityStack.post(NetworkStatsRunnable.NETWORK_STATS);
            }
        }
        // Serialized as JSON; without debugEnabled this is an empty object.
        appUsageStatEvent.detail = detail.toString();
        // Milliseconds since the first resume of the period. For example, a start of 50000 and a
        // current time of 80000 give 30000.
        long appTimeDuration = SystemClock.elapsedRealtime() - this.appStartTime;
        appUsageStatEvent.appUseDuration = appTimeDuration;
        AbTestConfig.accessedKeys.add("IAmUser");
        boolean iAmUser;
        if (AbTestConfig.cacheEnabled) {
            ConcurrentHashMap cache = AbTestConfig.cache;
            Object cached = cache.get("i_am_user");
            if (cached != null) {
                iAmUser = (Boolean) cached;
            } else {
                iAmUser = AbTestConfig.preferences.getBoolean("i_am_user", false);
                cache.put("i_am_user", iAmUser);
            }
        } else {
            iAmUser = AbTestConfig.preferences.getBoolean("i_am_user", false);
        }
        if (iAmUser) {
            DownloadLogger.INSTANCE.infoWithTag("Logging", "log_app_usage", "使用时长结算完毕,duration = " + appTimeDuration + "ms");
        }
        StatPackage statPackage = new StatPackage();
        statPackage.appUsageStatEvent = appUsageStatEvent;
        // The same event goes out twice: once directly through reportNetworkEvent, and once
        // wrapped in a StatPackage through reportPageEnter.
        logManager2.reportNetworkEvent(6, "", "appUsageStatEvent", appUsageStatEvent);
        logManager2.reportPageEnter(statPackage);
        if (DeviceInfo2.debugEnabled) {
            HashMap map = new HashMap();
            map.put("device_id", DeviceInfo2.osName);
            AuthManager authManager = AuthManager.instance;
            // user_id is null unless the auth session is valid.
            String useIdValue = authManager.isAuthValid() ? authManager.getUserId() : null;
            map.put("user_id", useIdValue);
            Handler mainHandler = Handlers.mainHandler;
            String language = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
            // Builds a language tag from the default Locale. For example, "en" with "US" gives
            // "en-us"; with an empty country it is just "en".
            map.put("language",
                    !TextUtils.isEmpty(country) ? ErrorLogger.concatToBuilder(language, "-").append(country.toLowerCase()).toString()
                    : language);
            map.put("appUseDuration", appTimeDuration);
            ActivityStack.post(new a_2(map, 5));
            long value = System.currentTimeMillis();
            // Stores the current wall-clock time, not elapsedRealtime, under
            // last_application_start_time.
            LongPrefsWriter.putLongPreference(DefaultPreferenceHelper.preferences, "last_application_start_time", value);
        }
        // Closes the period: the next resume starts a new one, and a second logAppUsage call
        // before any resume takes the early return.
        this.appStartTime = -1L;
    }
}
