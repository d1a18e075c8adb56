/*
 * Static helpers that convert between dp and pixels, read screen and status bar sizes, toggle view
 * visibility with an optional fade, hide the keyboard and inflate layouts. The conversions round
 * to the nearest value by adding 0.5 before the int cast. Of the public static int fields, only
 * statusBarHeight is written here, by getStatusBarHeight.
 */
package com.velbeno.utility;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen, density and view helpers shared by the screens and popups.
 */
public final class AppUtils2 {

    // Values read by callers that keep them only as a hint
    public static int sValue;
    public static int baseValue;
    public static int cachedValue;
    /**
     * Last status bar height measured by getStatusBarHeight, 0 until then.
     */
    public static int statusBarHeight;

    public static int dip2px(Context context, float dp) {
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int px2dip(Context context, int px) {
        // The int overload widens to float, so both forms use the same rounding.
        return px2dip(context, (float) px);
    }

    public static int px2dip(Context context, float px) {
        // For example, 100 px at density 3 gives 33.33 + 0.5, cast to 33 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * A height in pixels given to the web page in dp.
     */
    public static int adjustHeight(Context context, int px) {
        return px2dip(context, px);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform resource is missing (id 0), the last measured value is returned, or 0
        // if nothing has been measured yet.
        if (id > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(id);
        }
        return statusBarHeight;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealScreenHeight(Context context) {
        // The real size includes system decorations such as the navigation bar, so it can be
        // larger than getScreenHeight; without a window service the metrics height is used.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return getScreenHeight(context);
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * The screen width, the size a fragment's content is laid out against.
     */
    public static int resolveSize(Context context) {
        return getScreenWidth(context);
    }

    public static boolean isLandscape(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTestEnvironment(Object environment) {
        // Matches "test" anywhere in the lower-cased toString; a null environment is never a test
        // one.
        return environment != null && environment.toString().toLowerCase().contains("test");
    }

    /**
     * With animate set, the change fades the view in or out.
     */
    public static void setViewVisibility(View view, int visibility, boolean animate) {
        // Returning when the view is already in the target state keeps a repeated call from
        // starting the fade again.
        if (view == null || view.getVisibility() == visibility) {
            return;
        }
        view.setVisibility(visibility);
        if (animate) {
            // Showing starts at alpha 0 and fades to 1; hiding starts at alpha 1 and animates to
            // 0; both take 200 ms after the visibility has changed.
            view.setAlpha(visibility == View.VISIBLE ? 0F : 1F);
            view.animate().alpha(visibility == View.VISIBLE ? 1F : 0F).setDuration(200L).start();
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden for the decor view's window token; a null input manager leaves it
        // as it is.
        View focus = activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static View inflateView(ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * The activity's android.R.id.content view, or null when the window has none yet.
     */
    public static View getContentView(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
