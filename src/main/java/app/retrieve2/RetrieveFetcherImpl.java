package app.retrieve2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a packed retrieve file to the APM host's retrieve path as a multipart form: the params as
 * text fields, the file as "file". Emits true when the host answers result 1.
 */
public final class RetrieveFetcherImpl {

    public static final String UPLOAD_PATH = "/rest/log/retrieve/upload";

    private final RetrieveConfig mConfig;

    public RetrieveFetcherImpl(RetrieveConfig config) {
        mConfig = config;
    }

    public Observable<Boolean> fetch(final Map<String, String> params, final File file) {
        return Observable.fromCallable(() -> upload(params, file))
                .retry(mConfig.retryCount)
                .doFinally(() -> {
                    if (!mConfig.keepFile) {
                        file.delete();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    private boolean upload(Map<String, String> params, File file) throws Exception {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (mConfig.timeoutMs > 0) {
            builder.callTimeout(mConfig.timeoutMs, TimeUnit.MILLISECONDS);
        }
        if (mConfig.clientConfigurer != null) {
            mConfig.clientConfigurer.invoke(builder);
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/zip"), file));
        String host = mConfig.host.endsWith("/") ? mConfig.host.substring(0, mConfig.host.length() - 1) : mConfig.host;
        Request request = new Request.Builder().url(host + UPLOAD_PATH).post(body.build()).build();
        try (Response response = builder.build().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            JsonElement answer = JsonParser.parseString(response.body().string());
            if (!answer.isJsonObject()) {
                return false;
            }
            JsonObject json = answer.getAsJsonObject();
            return json.has("result") && json.get("result").getAsInt() == 1;
        }
    }
}
