/*
 * Handles each drag of the web view container: fades the status bar and title layout as the offset
 * grows, toggles the clip outline near full opacity, stores the offset on the fragment, and sends
 * the remaining visible height to the page's JavaScript as a draggable_height event.
 */
package app.draggable;

import android.view.View;

import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.gifshow.webview.yoda.fragment.dialog.DragContainerView;
import com.velbeno.gifshow.webview.yoda.fragment.dialog.OverseaDraggableWebFragment;
import com.velbeno.utility.AppUtils2;
import com.velbeno.utility.plugin.PluginManager;

import app.device.DeviceInfo2;
import app.webview.oversea.OverseaWebPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewDragHandler implements DragContainerView.WebViewDraggedListener {
    public final OverseaDraggableWebFragment fragment;
    public final int height;

    public WebViewDragHandler(OverseaDraggableWebFragment fragment, int height) {
        this.fragment = fragment;
        this.height = height;
    }

    @Override
    public final void onWebViewDragged(View view, int i, int scrollYDiff, int s4, int s5) {
        OverseaDraggableWebFragment f = this.fragment;
        int h = height;
        if (scrollYDiff < h && scrollYDiff >= 0) {
            // Alpha falls linearly from 1 toward 0 across [0, h); for example h = 200 and
            // scrollYDiff = 50 give 150 / 200 = 0.75. An h of zero makes this range empty, so the
            // division never sees zero.
            float alpha = ((float)(h - scrollYDiff)) / ((float) h);
            f.fadeStatusBar.setAlpha(alpha);
            f.fadeTitleLayout.setAlpha(alpha);
            // fullScreenStatus guards each call, so updateClipOutline(true) runs only while the
            // flag is false and updateClipOutline(false) only while it is true.
            if (alpha >= 0.99f && !f.fullScreenStatus) {
                f.updateClipOutline(true);
            } else if (alpha < 0.99f && f.fullScreenStatus) {
                f.updateClipOutline(false);
            }
        } else if (scrollYDiff >= h
                && (
                f.fadeStatusBar.getAlpha() != 0.0f
                        || f.fadeTitleLayout.getAlpha() != 0.0f
        )
        ) {
            // Past the fade height both views are set fully transparent; the alpha check skips
            // this on later drags, and negative offsets reach neither branch.
            f.fadeStatusBar.setAlpha(0.0f);
            f.fadeTitleLayout.setAlpha(0.0f);
            if (f.fullScreenStatus) {
                f.updateClipOutline(false);
            }
        }

        f.containerOffset = scrollYDiff;
        JSONObject param = new JSONObject();
        try {
            param.put(
                    "height",
                    String.valueOf(AppUtils2.adjustHeight(DeviceInfo2.getApplication(), f.getScreenHeight() - scrollYDiff))
            );
            param.put("url", f.launchParam.url);
            param.put("status", f.fullScreenStatus ? 0 : 1);
            WebViewPlugin plugin = PluginManager.get(WebViewPlugin.class);
            OverseaWebFragment webFragment = ((OverseaWebPresenter) f.draggableWeb).fragment;
            plugin.dispatchEventListenerFromJsBridge(
                    webFragment != null ? webFragment.webView : null,
                    "draggable_height",
                    param.toString()
            );
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
    }
}
