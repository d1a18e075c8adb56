/*
 * Rewrites outgoing request URLs for a small set of share endpoints so they reach the game variant
 * of the API. The interceptor checks the request path against a fixed pattern list and, on the
 * first match, replaces "rest/o/" with "rest/o/game/" before passing the request down the chain.
 * Requests that match nothing go through unchanged.
 */
package com.velbeno.gifshow.init.network;

import com.google.common.collect.Lists;
import com.velbeno.utility.ProtoModel;

import app.text.KotlinStrings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.connection.Intrinsics;

public final class BusinessPathCustomizeInterceptor implements Interceptor {

    /**
     * 游戏路径列表，目前只需要判断这两个 url path 修改 /rest/o/ 为 /rest/o/game/
     */
    public final ArrayList<String> gamePathPatterns = Lists.newArrayList(
            KotlinStrings.split(KotlinStrings.replace(KotlinStrings.replace("[rest/o/share/shorten, rest/o/share/shortLink/decode]", "[", "", false, 4), "]", "", false, 4), new String[]{","}, false, 0, 6)
    );

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String path = request.url().url().getPath();
        boolean controlled = false;
        Iterator<String> it = this.gamePathPatterns.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String pattern = it.next();
            // A literal "*" entry matches every request. It is compared before trimming.
            if (Intrinsics.areEqual(pattern, "*")) {
                controlled = true;
                break;
            } else if (ProtoModel.isNotEmpty(pattern) && KotlinStrings.contains(path, KotlinStrings.trim(pattern).toString(), false, 2)) {
                controlled = true;
                break;
            }
        }
        if (controlled) {
            String path2 = request.url().url().getPath();
            HttpUrl.Builder builder = request.url().newBuilder();
            // Example: "/rest/o/share/shorten" becomes "/rest/o/game/share/shorten".
            builder.encodedPath(KotlinStrings.replace(path2, "rest/o/", "rest/o/game/", false, 4));
            request = request.newBuilder().url(builder.build()).build();
        }
        return chain.proceed(request);
    }
}
