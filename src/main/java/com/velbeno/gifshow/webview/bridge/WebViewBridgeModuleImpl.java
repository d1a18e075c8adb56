/*
 * Serves the "webview" bridge namespace. open parses a JSON string into a LaunchModel and starts
 * an activity for it: a Krn intent for redirect urls, otherwise the web plugin's activity class.
 * preload checks for a FragmentActivity and a url, then posts a PreloadRunnable to the main
 * handler, which answers the callback later. Errors use 125007 for invalid input, 125006 for a
 * missing url, 125013 for a missing context, 100 for an empty preload url and -1 for a missing
 * activity.
 */
package com.velbeno.gifshow.webview.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;
import com.velbeno.utility.Handlers;
import launchoptions.LaunchOptionsMerger;
import urlmapping.UrlMapper;
import urlmapping.UrlMapperProvider;
import evvetra.EvveTraContext;

import com.google.gson.reflect.TypeToken;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.util.GsonHelper;
import com.velbeno.gifshow.api.rn.Krn;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewBridgeModuleImpl implements WebViewBridgeModule {


    @Override
    public void open(BridgeCallNode bridgeCallNode, String s, BridgeCallback<JsSuccessResult> bridgeCallback) {
        Map map;
        String str;
        LaunchModel optionsModel;
        Intent buildIntentByWebUrl;
        // An empty string and malformed JSON both give 125007 with the same root-object message.
        if (s.length() == 0) {
            bridgeCallback.onError(125007, "The Input is invalid: root params should be object.", null);
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(s);
        } catch (JSONException e) {
            bridgeCallback.onError(125007, "The Input is invalid: root params should be object.", null);
            return;
        }
        try {
            // The data value is read as a string and parsed into a String-to-Object map. If
            // parsing fails, the error names the key, for example "The Input is invalid: [data]."
            map = (Map) GsonHelper.fromJsonType(jsonObject.optString("data"),
                    TypeToken.getParameterized(Map.class, String.class, Object.class).getType());
        } catch (Exception e) {
            String format = String.format("The Input is invalid: [%s].", Arrays.copyOf(new Object[]{"data"}, 1));
            bridgeCallback.onError(125007, format, null);
            return;
        }
        str = jsonObject.optString("url");
        if (str == null) {
            str = "";
        }
        UrlMapper urlMapper = UrlMapperProvider.Holder.INSTANCE.getMapper();
        // If a mapper is installed, it may rewrite the url; a null result keeps the original.
        if (urlMapper != null) {
            String mappedUrl = urlMapper.mapUrl(str);
            if (mappedUrl != null) {
                str = mappedUrl;
            }
        }
        LaunchModel.Builder builder = new LaunchModel.Builder(str);
        builder.name = jsonObject.optString("name");
        builder.data = map;
        builder.bizId = jsonObject.optString("bizId");
        try {
            // launchOptions is parsed as a whole LaunchModel, and a parse failure gives "The Input
            // is invalid: [launchOptions]."
            optionsModel = GsonHelper.fromJson(jsonObject.optString("launchOptions"), LaunchModel.class);
        } catch (Exception e) {
            String format = String.format("The Input is invalid: [%s].", Arrays.copyOf(new Object[]{"launchOptions"}, 1));
            bridgeCallback.onError(125007, format, null);
            return;
        }
        LaunchModel model = new LaunchModel(builder);
        if (optionsModel != null) {
            // The options are combined only when they parsed to a non-null model.
            LaunchOptionsMerger.merge(optionsModel, model, 20);
        }
        String url = model.getUrl();
        // The url is checked on the model after mapping and merging, so an empty url fails with
        // 125006 only after both parse steps succeed.
        if (url == null || url.length() == 0) {
            String format2 = String.format("The Input [%s] can NOT be null.", Arrays.copyOf(new Object[]{"url"}, 1));
            bridgeCallback.onError(125006, format2, null);
            return;
        }
        Context context = bridgeCallNode.getContext();
        if (context == null) {
            bridgeCallback.onError(125013, "client status error., context null", null);
            return;
        }
        Krn krn = Krn.INSTANCE;
        // A redirect url goes to Krn's intent builder. Otherwise the intent carries the model plus
        // elapsed-realtime and wall-clock timestamps of the request.
        if (krn.isRedirectUrl(model.getUrl())) {
            buildIntentByWebUrl = krn.buildIntentByWebUrl(context, model.getUrl());
        } else {
            Class cls = PluginManager.get(WebViewPlugin.class).getKwaiWebClass();
            buildIntentByWebUrl = new Intent(context, cls).putExtra("userIntentRealTime", SystemClock.elapsedRealtime()).putExtra("userIntentTimestamp", System.currentTimeMillis()).putExtra("model", model);
        }
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an
        // Activity.
        Intent addFlags = buildIntentByWebUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The context is fetched again, and success is answered only after startActivity returns.
        // If it is now null, the result is 125013.
        Context context2 = bridgeCallNode.getContext();
        if (context2 != null) {
            context2.startActivity(addFlags);
            androidx.appcompat.widget.e_2.answerSuccess(bridgeCallback);
        } else {
            bridgeCallback.onError(125013, "client status error., context null", null);
        }
    }

    @Override
    public void preload(BridgeCallNode bridgeCallNode, String s, BridgeCallback<JsSuccessResult> bridgeCallback) {
        FragmentActivity fragmentActivity;
        // Preloading needs a FragmentActivity reachable through a EvveTraContext. Any other
        // node fails with code -1.
        if (bridgeCallNode instanceof EvveTraContext) {
            Activity activity = ((EvveTraContext) bridgeCallNode).getActivity();
            fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        } else {
            fragmentActivity = null;
        }
        if (fragmentActivity == null) {
            bridgeCallback.onError(-1, "client status error: webview is null.", null);
            return;
        }
        String str = "";
        try {
            JSONObject jSONObject = new JSONObject(s);
            String optString = jSONObject.optString("url");
            if (optString != null) {
                str = optString;
            }
            // A missing url key becomes "" and is reported as error 100, not as invalid input.
            if (TextUtils.isNullOrEmpty(str)) {
                bridgeCallback.onError(100, "The Input parameter can NOT be null.", null);
            } else {
                // Missing k or v become empty strings, so PreloadRunnable never gets null for
                // them.
                String optString2 = jSONObject.optString("k");
                if (optString2 == null) {
                    optString2 = "";
                }
                String optString3 = jSONObject.optString("v");
                if (optString3 == null) {
                    optString3 = "";
                }
                // Posting to the main handler runs the fragment and web view work on the main
                // thread. The callback is answered there, not here.
                Handlers.MAIN_HANDLER.post(new PreloadRunnable(fragmentActivity, str, bridgeCallback, optString2, optString3));
            }
        } catch (JSONException e) {
            // Any JSON parse failure of s is reported as 125007.
            bridgeCallback.onError(125007, "The Input is invalid: root params should be object.", null);
        }
    }

    @Override
    public String getNameSpace() {
        // Bridge calls in this module are addressed under this namespace.
        return "webview";
    }
}
