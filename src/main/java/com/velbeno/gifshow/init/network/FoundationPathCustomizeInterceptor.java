/*
 * Sends a fixed set of startup and config endpoints to the "osa" variant of the API by rewriting
 * "rest/o/" to "rest/osa/" in the path. The interceptor scans the four path fragments in osaPaths
 * and stops at the first one contained in the request path. It then rebuilds the URL with the new
 * encoded path and proceeds down the chain. Unmatched requests pass through untouched.
 */
package com.velbeno.gifshow.init.network;

import com.velbeno.utility.ProtoModel;

import app.text.KotlinStrings;
import app.text.KotlinStrings;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import app.network5.LogEndpoints;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.collections.CollectionsKt;

public final class FoundationPathCustomizeInterceptor implements Interceptor {

    /**
     * osa 路径列表，目前只需要判断这四个 url path 修改 /rest/o/ 为 /rest/osa/
     */
    public final List<String> osaPaths;

    public FoundationPathCustomizeInterceptor() {
        String banGuideUrl = LogEndpoints.banGuideUrl;
        this.osaPaths = CollectionsKt.listOf(new String[]{
                "/system/startup",
                "/config/coldStart",
                "/config/hotStart",
                "/system/speed"
        });
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String path = request.url().url().getPath();
        boolean controlled = false;
        Iterator<String> it = this.osaPaths.iterator();
        while (true) {
            if (it.hasNext()) {
                String pattern = it.next();
                // Matching is a substring test on the path, so "/rest/o/system/startup" matches
                // the fragment "/system/startup".
                if (ProtoModel.isNotEmpty(pattern) && KotlinStrings.contains(path, pattern, false, 2)) {
                    controlled = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (controlled) {
            String path2 = request.url().url().getPath();
            HttpUrl.Builder builder = request.url().newBuilder();
            // Example: "/rest/o/config/hotStart" becomes "/rest/osa/config/hotStart".
            builder.encodedPath(KotlinStrings.replace(path2, "rest/o/", "rest/osa/", false, 4));
            request = request.newBuilder().url(builder.build()).build();
        }
        return chain.proceed(request);
    }
}
