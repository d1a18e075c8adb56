/*
 * Wraps a Retrofit call so that a synchronous run adds extra query parameters, extra body fields
 * and an optional captcha token to the request before it is sent. Callers fill captchaToken,
 * extraBody and extraQuery on the wrapper, then call execute. execute rebuilds the URL and body
 * from the delegate's request and hands each to RequestUtils.setField before executing the
 * delegate. The other Call methods forward straight to the delegate.
 */
package app.captcha;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

import utils.RequestUtils;

public class CaptchaCall<T> implements Call<T> {
    /**
     * The wrapped call; it supplies the request that execute rewrites and does the actual network
     * work.
     */
    public final Call<T> delegate;
    public String captchaToken;
    public Map<String, String> extraBody = new HashMap<>();
    public Map<String, String> extraQuery = new HashMap<>();

    public CaptchaCall(Call<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        // Forwards both outcomes unchanged; the query, body and token additions are made only in
        // execute.
        this.delegate.enqueue(new Callback<T>() {
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(call, response);
            }
        });
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public Request request() {
        return this.delegate.request();
    }

    @Override
    public Call<T> clone() {
        // The clone gets a fresh delegate but shares the same extraBody and extraQuery maps, so
        // edits made through either call show in both.
        CaptchaCall<T> newCall = new CaptchaCall<>(this.delegate.clone());
        newCall.captchaToken = this.captchaToken;
        newCall.extraBody = this.extraBody;
        newCall.extraQuery = this.extraQuery;
        return newCall;
    }

    @Override
    public Response<T> execute() throws IOException {
        Request request = this.delegate.request();
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder();
        // Entries are appended with addQueryParameter, so a name already in the URL ends up
        // present twice rather than replaced; with an empty map the URL is rebuilt unchanged.
        Iterator it = this.extraQuery.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            builder.addQueryParameter((String) next.getKey(), (String) next.getValue());
        }
        RequestUtils.setField(request, "url", builder.build());
        // The body is rebuilt only when there is a token or at least one extra field; bodies that
        // are neither FormBody nor MultipartBody, including a null body, are left as they are.
        if (!TextUtils.isEmpty(this.captchaToken) || !this.extraBody.isEmpty()) {
            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody.Builder builder2 = new FormBody.Builder();
                FormBody formBody = (FormBody) body;
                int size = formBody.size();
                for (int i = 0; i < size; i++) {
                    // Original fields whose names appear in extraBody are skipped, so extras
                    // override them: a=1&b=2 with extraBody {b=3} becomes a=1&b=3, followed by
                    // captcha_token when one is set.
                    if (!this.extraBody.containsKey(formBody.name(i))) {
                        builder2.add(formBody.name(i), formBody.value(i));
                    }
                }
                for (Map.Entry next2 : this.extraBody.entrySet()) {
                    builder2.add((String) next2.getKey(), (String) next2.getValue());
                }
                if (!TextUtils.isEmpty(this.captchaToken)) {
                    builder2.add("captcha_token", this.captchaToken);
                }
                RequestUtils.setField(request, "body", builder2.build());
            } else if (body instanceof MultipartBody) {
                MultipartBody.Builder builder3 = new MultipartBody.Builder();
                MultipartBody multipartBody = (MultipartBody) body;
                builder3.setType(multipartBody.type());
                // Parts are copied as they are and extras are appended as new form-data parts, so
                // unlike the form branch a name present in both keeps both values.
                for (MultipartBody.Part next3 : new ArrayList<>(multipartBody.parts())) {
                    builder3.addPart(next3.headers(), next3.body());
                }
                for (Map.Entry next4 : this.extraBody.entrySet()) {
                    builder3.addFormDataPart((String) next4.getKey(), (String) next4.getValue());
                }
                if (!TextUtils.isEmpty(this.captchaToken)) {
                    builder3.addFormDataPart("captcha_token", this.captchaToken);
                }
                RequestUtils.setField(request, "body", builder3.build());
            }
        }
        return this.delegate.execute();
    }
}
