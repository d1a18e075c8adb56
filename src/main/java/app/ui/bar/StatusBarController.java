/*
 * Applies status-bar styling requested by a web page to the hosting activity: the background of a
 * status spacer view, the position mode and the light or dark style. updateStatusBar drives
 * everything. It records the position in the web view's runtime state before doing anything else,
 * so updateStatusBarColor can read it and hold back color changes while the position is "none".
 * Color types held back are stored on the launch model, and restoreSystemUiVisibility can apply
 * them again once a later position leaves full screen.
 */
package app.ui.bar;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModelInternal;
import com.kwai.yoda.model.StatusBarParams;
import com.kwai.yoda.util.ColorUtils;
import com.torrotra.snaplaycoin.R;

import app.webcontainer.StatusBarManager;
import statusbar.StatusBarUtils;

public class StatusBarController implements StatusBarManager {

    public Activity activity;
    public View statusSpace;
    public YodaBaseWebView webView;

    public StatusBarController(@NonNull Activity activity, YodaBaseWebView webView) {
        this.activity = activity;
        // The activity's layout must contain a view with id status_space; otherwise findViewById
        // returns null and every background or visibility change on statusSpace fails.
        statusSpace = activity.findViewById(R.id.status_space);
        this.webView = webView;
    }

    @Override
    public void updateStatusBar(StatusBarParams params) {
        // "default" maps to the launch model's default color, and a non-empty string that
        // ColorUtils accepts is parsed; anything else leaves the current background unchanged.
        if (TextUtils.equals(params.mBackgroundColor, "default")) {
            statusSpace.setBackgroundColor(Color.parseColor(LaunchModelInternal.DEFAULT_BG_COLOR));
        } else if (!TextUtils.isEmpty(params.mBackgroundColor) &&
                ColorUtils.isColor(params.mBackgroundColor)) {
            statusSpace.setBackgroundColor(Color.parseColor(params.mBackgroundColor));
        }

        String position = params.mPosition;
        if (!TextUtils.isEmpty(position)) {
            // Stored before the switch so the color update at the end of this method sees the new
            // position; an unknown value is still stored but changes no views.
            webView.getRunTimeState().setStatusBarPosition(position);
            switch (position) {
                case "none":
                    // "none" hands the whole area to the page and hides the spacer, so later light
                    // or dark requests are only recorded.
                    StatusBarUtils.adjustStatusBar(activity, true);
                    statusSpace.setVisibility(View.GONE);
                    break;
                case "default":
                    restoreSystemUiVisibility();
                    statusSpace.setVisibility(View.VISIBLE);
                    StatusBarUtils.adjustStatusBar(activity, false);
                    break;
                case "fixed":
                    // "fixed" leaves full screen like "default" but keeps the spacer hidden.
                    restoreSystemUiVisibility();
                    statusSpace.setVisibility(View.GONE);
                    StatusBarUtils.adjustStatusBar(activity, false);
                    break;
                default:
                    break;
            }
        }

        // Runs on every call, even without a position. Example: a call with position "none" and
        // color "dark" only records "dark" on the launch model; a later call with position
        // "default" stores "default" first, so restoreSystemUiVisibility (when the flags are
        // exactly full screen) then applies the stored "dark".
        updateStatusBarColor(params.mStatusBarColorType);
    }

    public void restoreSystemUiVisibility() {
        // Exact equality, not a bit test: any other flag set alongside SYSTEM_UI_FLAG_FULLSCREEN
        // skips the restore.
        if (activity.getWindow().getDecorView().getSystemUiVisibility() == View.SYSTEM_UI_FLAG_FULLSCREEN) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (webView.getLaunchModel() != null) {
                // Reapplies the color type recorded on the launch model, which
                // updateStatusBarColor may have stored while the position was "none".
                updateStatusBarColor(webView.getLaunchModel().getStatusBarColorType());
            }
        }
    }

    public final void updateStatusBarColor(@Nullable String lightOrDark) {
        // Applies only for a non-empty value when there is no launch model or the stored position
        // is not "none"; otherwise the else branch only records the choice.
        if (!TextUtils.isEmpty(lightOrDark) && (webView.getLaunchModel() == null
                || !TextUtils.equals(webView.getRunTimeState().getStatusBarPosition(), "none"))) {
            switch (lightOrDark) {
                case "light":
                    if (webView.getLaunchModel() != null) {
                        webView.getLaunchModel().setStatusBarColorType("light", 70);
                    }
                    // "light" passes false to setLightStatusBar and "dark" passes true; with a
                    // launch model present, the choice is also recorded there.
                    StatusBarUtils.setLightStatusBar(activity, false);
                    break;
                case "dark":
                    if (webView.getLaunchModel() != null) {
                        webView.getLaunchModel().setStatusBarColorType("dark", 70);
                    }
                    StatusBarUtils.setLightStatusBar(activity, true);
                    break;
                case "default":
                    // The string comparison is constant and always true, so "default" resolves to
                    // "dark" through one recursive call, but only when a launch model exists.
                    if (webView.getLaunchModel() != null && !TextUtils.equals("dark", "default")) {
                        updateStatusBarColor("dark");
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Records without applying: while the position is "none" the choice waits on the
            // launch model; "default", unknown values and empty input are dropped here.
            if (("light".equals(lightOrDark) || "dark".equals(lightOrDark))
                    && webView.getLaunchModel() != null) {
                webView.getLaunchModel().setStatusBarColorType(lightOrDark, 70);
            }
        }
    }
}
