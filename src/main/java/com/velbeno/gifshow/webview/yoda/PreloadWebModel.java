/*
 * Holds the A/B-configured switches and score ranges that decide whether the web view engine and
 * the content provider are preloaded. parseModel reads the JSON from the A/B preferences, through
 * the value cache when it is enabled, and falls back to defaults on empty, null or failing input.
 * enablePreloadEngine and enablePreloadProvider then compare a device score, picked by getScore
 * from a flag and value pair, against the model's inclusive range, where a bound of -100 or lower
 * counts as unset.
 */
package com.velbeno.gifshow.webview.yoda;

import android.text.TextUtils;

import androidx.recyclerview.widget.q_2;

import abtest.AbTestConfig;
import aegon.chrome.base.LogStringBuilder;
import com.google.gson.annotations.SerializedName;
import app.util7.SlowDeviceKt;
import com.velbeno.gifshow.Gsons;
import kotlin.Pair;

import java.util.concurrent.ConcurrentHashMap;

public class PreloadWebModel {

    @SerializedName("enableEngine")
    public boolean enableEngine = true;

    @SerializedName("enableProvider")
    public boolean enableProvider = true;

    /**
     * -100 or lower means no bound; the range check applies once either bound of a pair is above
     * it.
     */
    @SerializedName("endEngineScore")
    public float endEngineScore = -100.0f;

    @SerializedName("endProviderScore")
    public float endProviderScore = -100.0f;

    @SerializedName("startEngineScore")
    public float startEngineScore = -100.0f;

    @SerializedName("startProviderScore")
    public float startProviderScore = -100.0f;

    private static PreloadWebModel defaultModel() {
        PreloadWebModel preloadWebModel = new PreloadWebModel();
        preloadWebModel.startProviderScore = -100.0f;
        preloadWebModel.endProviderScore = -100.0f;
        preloadWebModel.startEngineScore = -100.0f;
        preloadWebModel.endEngineScore = -100.0f;
        preloadWebModel.enableProvider = true;
        preloadWebModel.enableEngine = true;
        return preloadWebModel;
    }

    public static PreloadWebModel parseModel() {
        try {
            AbTestConfig.accessedKeys.add("PreloadWebviewContent");
            String content;
            // Use the in-memory value cache when it is enabled
            if (AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.valueCache;
                Object cached = cache.get("preload_webview_content");
                // An empty string read from preferences is cached too, so later calls return
                // defaults without reading preferences again.
                if (cached != null) {
                    content = (String) cached;
                } else {
                    content = AbTestConfig.preferences.getString("preload_webview_content", "");
                    cache.put("preload_webview_content", content);
                }
            } else {
                content = AbTestConfig.preferences.getString("preload_webview_content", "");
            }
            if (TextUtils.isEmpty(content)) {
                return defaultModel();
            }
            PreloadWebModel preloadWebModelCopy = Gsons.gson.fromJson(content, PreloadWebModel.class);
            // Gson returns null for JSON text such as "null", so that also yields defaults.
            return preloadWebModelCopy != null ? preloadWebModelCopy : defaultModel();
        } catch (Exception e) {
            e.printStackTrace();
            return defaultModel();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = LogStringBuilder.create("PreloadWebModel{startProviderScore=");
        builder.append(this.startProviderScore);
        builder.append(", endProviderScore=");
        builder.append(this.endProviderScore);
        builder.append(", startEngineScore=");
        builder.append(this.startEngineScore);
        builder.append(", endEngineScore=");
        builder.append(this.endEngineScore);
        builder.append(", enableProvider=");
        builder.append(this.enableProvider);
        builder.append(", enableEngine=");
        return q_2.appendAndBuild(builder, this.enableEngine, '}');
    }

    private static final int DEFAULT_SCORE = -100;

    /**
     * A value of -1 or lower is kept only when the flag is true, otherwise it becomes -100; for
     * example (false, -1) gives -100, (true, -5) gives -5, and any pair with value 42 gives 42.
     */
    private static int getScore(Pair<Boolean, Integer> pair) {
        if (pair.getSecond().intValue() <= -1) {
            return pair.getFirst().booleanValue() ? pair.getSecond().intValue() : DEFAULT_SCORE;
        }
        return pair.getSecond().intValue();
    }

    public static boolean enablePreloadEngine(PreloadWebModel preloadWebModel, Pair<Boolean, Integer> pair) {
        if (!preloadWebModel.enableEngine) {
            return false;
        }
        // Both bounds unset means no range limit, so preloading stays on.
        if (preloadWebModel.startEngineScore <= -100.0f && preloadWebModel.endEngineScore <= -100.0f) {
            return true;
        }
        int score = getScore(pair);
        // An unknown score allows preloading rather than blocking it.
        if (score == DEFAULT_SCORE) {
            return true;
        }
        float f = score;
        // Bounds are inclusive: with start 10 and end 50, scores 10 and 50 pass and 51 fails; with
        // start -100 and end 50, any score from -100 up to 50 passes.
        if (f < preloadWebModel.startEngineScore || f > preloadWebModel.endEngineScore) {
            return false;
        }
        return true;
    }

    public static boolean enablePreloadProvider(PreloadWebModel preloadWebModel, Pair<Boolean, Integer> pair) {
        if (!preloadWebModel.enableProvider) {
            return false;
        }
        if (preloadWebModel.startProviderScore <= -100.0f && preloadWebModel.endProviderScore <= -100.0f) {
            // Unlike the engine check, having no range or an unknown score still turns preloading
            // off on slow devices.
            return SlowDeviceKt.isSlowDevice() ? false : true;
        }
        int score = getScore(pair);
        if (score == DEFAULT_SCORE) {
            return SlowDeviceKt.isSlowDevice() ? false : true;
        }
        float f = score;
        if (f < preloadWebModel.startProviderScore || f > preloadWebModel.endProviderScore) {
            return false;
        }
        return true;
    }
}
