package com.velbeno.gifshow.webview.preload;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwai.yoda.controller.YodaWebViewController;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;

import java.io.Serializable;
import java.util.Map;

/**
 * The hidden fragment web pages are preloaded in: one shared instance, whose web view is made with
 * its view, under the launch model of its arguments ("model").
 */
public class OverseaPreloadWebFragment extends Fragment {
    private static final String TAG = "OverseaPreload";

    /** The one preload fragment every preload reuses. */
    public static final OverseaPreloadWebFragment preloadFragment = new OverseaPreloadWebFragment();
    /** The same instance, under the name the preload's callers read it by. */
    public static final OverseaPreloadWebFragment companion = preloadFragment;

    /** The preloaded page; none while the fragment has no view. */
    public YodaWebViewController webViewController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OverseaWebView webView = new OverseaWebView(requireContext());
        Bundle args = getArguments();
        Serializable model = args != null ? args.getSerializable("model") : null;
        webViewController = new YodaWebViewController(webView, model instanceof LaunchModel ? (LaunchModel) model : null);
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webViewController != null) {
            webViewController.mWebView.destroy();
            webViewController = null;
        }
    }

    /** The url with the params added to its query; none for an empty url. */
    public static String appendQueryParams(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
