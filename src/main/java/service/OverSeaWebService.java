package service;

import android.app.Activity;
import android.net.Uri;
import android.util.Pair;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bridge.BaseBridgeFunction;

/**
 * What the web container asks of the app: bridges, cookies, the user agent, URL rewriting and
 * the permission steps of geolocation and file choosers.
 */
public interface OverSeaWebService {

    Gson getGson();

    Activity getActivity();

    List<Pair<String, String>> getBridgeWhiteList();

    ArrayList<BaseBridgeFunction> getBridges();

    HashMap<String, HashMap<String, String>> getCookies();

    String getUserAgent();

    void reportError(Throwable th);

    String rewriteUrl(String url);

    void requestGeoPermission(String origin, GeolocationPermissions.Callback callback, YodaBaseWebView webView);

    void handleFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams, WebChromeClient webChromeClient);
}
