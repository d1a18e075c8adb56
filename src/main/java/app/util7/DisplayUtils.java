/*
 * Caches screen width, height and size in volatile static fields and serves them only while
 * canUseCache holds and the reconfig flag is on; otherwise each getter asks AppUtils2 directly.
 * The getters fill the cache lazily on first use. refreshScreenInfo recomputes the large-screen
 * and multi-window flags, from a Configuration or from the real window size, and then refills all
 * three cached values. Once either flag becomes true, refreshScreenInfo returns at once and the
 * cache is bypassed, because this class never sets either flag back to false.
 */
package app.util7;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.device.DeviceInfo2;
import app.switches2.FeatureFlags;

import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.AppUtils2;

public final class DisplayUtils {
    /**
     * Cleared for the length of refreshScreenInfo, so readers bypass the cache while the three
     * values are rewritten.
     */
    public static volatile boolean cacheValid = true;
    /**
     * -1 means not read yet, and the getters also treat 0 as unset.
     */
    public static volatile int cachedHeight = -1;
    public static volatile int cachedWidth = -1;
    /**
     * Null means not read yet; it is filled by the first cached call or by refreshScreenInfo.
     */
    public static volatile Point cachedSize = null;
    public static volatile boolean isLargeScreen = false;
    public static volatile boolean isInMultiWindow = false;

    /**
     * All four conditions must hold, so with DeviceInfo2.debugEnabled false the cache is never
     * used.
     */
    public static boolean canUseCache() {
        return DeviceInfo2.debugEnabled && !isLargeScreen && !isInMultiWindow && cacheValid;
    }

    /**
     * This only moves the flag from false to true: once multi-window is seen it sticks. Below API
     * 24, or with no top activity, it stays false.
     */
    public static void updateMultiWindowState() {
        if (!isInMultiWindow) {
            Activity activity = DeviceInfo2.getHostInterface().getTopActivity();
            isInMultiWindow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity != null ? activity.isInMultiWindowMode() : false;
        }
    }

    public static Point getScreenSize(Context context) {
        if (!canUseCache() || !FeatureFlags.isReConfigEnabled()) {
            return AppUtils2.getScreenSize(context);
        }
        if (cachedSize == null) {
            cachedSize = AppUtils2.getScreenSize(context);
        }
        return cachedSize;
    }

    public static int getScreenWidth(Context context) {
        if (!canUseCache() || !FeatureFlags.isReConfigEnabled()) {
            return AppUtils2.getScreenWidth(context);
        }
        // A cached 0 is handled like -1, so a zero reading is queried again on the next call
        // instead of being served.
        if (cachedWidth == -1 || cachedWidth == 0) {
            cachedWidth = AppUtils2.getScreenWidth(context);
        }
        return cachedWidth;
    }

    public static int getScreenHeight(Context context) {
        if (!canUseCache() || !FeatureFlags.isReConfigEnabled()) {
            return AppUtils2.getScreenHeight(context);
        }
        if (cachedHeight == -1 || cachedHeight == 0) {
            cachedHeight = AppUtils2.getScreenHeight(context);
        }
        return cachedHeight;
    }

    /**
     * This does nothing once the device is known to be large-screen or in multi-window, and it
     * leaves the cache as it is.
     */
    public static void refreshScreenInfo(Configuration configuration) {
        if (!isLargeScreen && !isInMultiWindow) {
            boolean hasNavigationBar = false;
            cacheValid = false;
            if (configuration != null) {
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                boolean largeScreen;
                // DeviceUtils.largeScreen is sticky once true. Otherwise a large-screen device
                // check runs first, then a ratio test on the configuration's dp width and height.
                if (DeviceUtils.largeScreen) {
                    largeScreen = true;
                } else {
                    if (DeviceUtils.isLargeScreenDevice()) {
                        DeviceUtils.largeScreen = true;
                    } else {
                        DeviceUtils.largeScreen = DeviceUtils.isNearStandardRatio(screenWidthDp, screenHeightDp);
                    }
                    largeScreen = DeviceUtils.largeScreen;
                }
                isLargeScreen = largeScreen;
            } else {
                boolean largeScreen;
                if (DeviceUtils.largeScreen) {
                    largeScreen = true;
                } else {
                    if (DeviceUtils.isLargeScreenDevice()) {
                        DeviceUtils.largeScreen = true;
                    } else {
                        // The sides are stored as long and short so that orientation does not
                        // matter; for example, a 1080x2400 window gives long 2400 and short 1080.
                        if (DeviceUtils.screenLongSide == 0 || DeviceUtils.screenShortSide == 0) {
                            // Query the real screen size at most once every 200 ms
                            long currentTimeMillis = System.currentTimeMillis();
                            if (currentTimeMillis - DeviceUtils.lastSizeQueryTime >= 200L) {
                                DeviceUtils.lastSizeQueryTime = currentTimeMillis;
                                if ((WindowManager) AppContextHolder.appContext.getSystemService("window") != null) {
                                    WindowManager windowManager = (WindowManager) AppContextHolder.appContext.getSystemService("window");
                                    Point point = new Point();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                                        point.x = bounds.width();
                                        point.y = bounds.height();
                                    } else {
                                        windowManager.getDefaultDisplay().getRealSize(point);
                                    }
                                    DeviceUtils.screenLongSide = Math.max(point.x, point.y);
                                    DeviceUtils.screenShortSide = Math.min(point.x, point.y);
                                }
                            }
                        }
                        int shortSide = DeviceUtils.screenShortSide;
                        // If the sides are still 0, because the query was throttled or there was
                        // no window service, the result is false for this call and is checked
                        // again on the next one.
                        DeviceUtils.largeScreen = shortSide == 0 ? false : DeviceUtils.isNearStandardRatio(shortSide, DeviceUtils.screenLongSide);
                    }
                    largeScreen = DeviceUtils.largeScreen;
                }
                isLargeScreen = largeScreen;
            }
            // The flags are refreshed before the values are refilled, and canUseCache reads those
            // flags.
            updateMultiWindowState();
            cachedWidth = AppUtils2.getScreenWidth(DeviceInfo2.getApplication());
            cachedHeight = AppUtils2.getScreenHeight(DeviceInfo2.getApplication());
            cachedSize = AppUtils2.getScreenSize(DeviceInfo2.getApplication());
            Context application = DeviceInfo2.getApplication();
            if (application != null) {
                // Detect whether a navigation bar takes up screen space
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Insets insetsIgnoringVisibility = ((WindowManager) application.getSystemService("window"))
                                .getCurrentWindowMetrics().getWindowInsets()
                                .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
                        // Only top and bottom insets count, whether visible or not, so a
                        // navigation bar at the side gives false here.
                        if (insetsIgnoringVisibility.top + insetsIgnoringVisibility.bottom > 0) {
                            hasNavigationBar = true;
                        }
                    } else {
                        Display defaultDisplay = ((WindowManager) application.getSystemService("window"))
                                .getDefaultDisplay();
                        Point size = new Point();
                        Point realSize = new Point();
                        defaultDisplay.getSize(size);
                        defaultDisplay.getRealSize(realSize);
                        // Before API 30, any gap between the usable and real heights, such as 2280
                        // against 2400, counts as a navigation bar.
                        if (realSize.y != size.y) {
                            hasNavigationBar = true;
                        }
                    }
                } catch (Throwable e) {
                }
                if (hasNavigationBar) {
                    int identifier = application.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    ActivityContentHelper.getDimensionPixelSize(application.getResources(), identifier);
                }
            }
            // Cached values are served again from here on.
            cacheValid = true;
        }
    }
}
