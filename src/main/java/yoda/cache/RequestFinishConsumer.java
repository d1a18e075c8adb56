/*
 * Final step of a cache request: logs completion for the URL and stores a non-null ProxyResponse
 * in the ProtoModel through saveResponse; a null response is ignored.
 */
package yoda.cache;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import org.json.JSONException;

import proxy.ProxyResponse;

public final class RequestFinishConsumer<T> implements Consumer<ProxyResponse> {

    public final String url;
    public final ProtoModel cache;

    public RequestFinishConsumer(String url, ProtoModel cache) {
        this.url = url;
        this.cache = cache;
    }

    @Override
    public void accept(ProxyResponse t) throws IOException, JSONException {
        com.facebook.internal.f_2.logInfo("YodaXCache", "[YodaXCache]request finish: " + url);
        if (t != null) {
            cache.saveResponse(t);
        }
    }
}
