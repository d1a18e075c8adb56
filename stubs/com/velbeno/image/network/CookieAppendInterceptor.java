// Stand-in for the maker's image library's network layer (com.velbeno.image.network, not served here): appends the cookie stores' cookies for the request's host.
package com.velbeno.image.network;

import app.image.okhttp.CookieNameFunction;
import app.image.okhttp.CookieNamePredicate;
import app.image.okhttp.CookieStore;
import app.image.okhttp.CookieToString;

import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Appends the cookies the stores keep under the request's host to its Cookie header.
 */
public class CookieAppendInterceptor implements Interceptor {
    private final Set<CookieStore> mStores;

    public CookieAppendInterceptor(Set<CookieStore> stores) {
        mStores = stores;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = request.url().host();
        String cookies = Joiner.on("; ").join(FluentIterable.from(mStores).filter(new CookieNamePredicate(host))
                .transformAndConcat(new CookieNameFunction(host)).transform(CookieToString.INSTANCE));
        if (cookies.isEmpty()) {
            return chain.proceed(request);
        }
        String old = request.header("Cookie");
        return chain.proceed(request.newBuilder().header("Cookie", old == null ? cookies : old + "; " + cookies).build());
    }
}
