/*
 * OkHttp interceptor that times each call and reports its encoded path, a result code and the
 * elapsed milliseconds to FrogHttpManager under the tag given at construction. To find the code it
 * reads the whole body, prefers a JSON "code" or "result" field over the HTTP status, then
 * rebuilds the response from the buffered bytes so later readers still get the content. Requests
 * to the two call endpoints pass through without being measured.
 */
package com.kwai.frog.game.service.interceptor;

import android.util.Log;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.utility.TextUtils;

import app.frog.launch.FrogHttpManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class FrogNetworkServiceQualityInterceptor implements Interceptor {
    /**
     * Labels every quality report this instance sends.
     */
    public String serviceTag;

    public FrogNetworkServiceQualityInterceptor(String tag) {
        serviceTag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The clock starts before proceed, so the reported time covers the rest of the chain and
        // the network round trip.
        long time = System.currentTimeMillis();
        Request request = chain.request();

        String encodedPath = request.url().encodedPath();
        Response response = chain.proceed(request);

        // Only these two exact encoded paths skip measuring; any other path, even a similar one,
        // is reported.
        if (!"/rest/o/game/login-call".equals(encodedPath) && !"/rest/o/game/call".equals(encodedPath)) {
            // -1 is reported when there is no response body or content type to inspect.
            int errorCode = -1;
            if (response == null || response.body() == null || response.body().contentType() == null) {
                FrogHttpManager.getInstance().reportQuality(serviceTag, encodedPath, errorCode, System.currentTimeMillis() - time);
                return response;
            }

            MediaType mediaType = response.body().contentType();
            // bytes() consumes the one-shot body stream, which is why the response is rebuilt
            // below.
            byte[] responseBodyBytes = response.body().bytes();
            // The HTTP status is the fallback code when the body has no usable JSON code.
            errorCode = response.code();

            if (!TextUtils.isEmpty(response.toString()) && responseBodyBytes.length > 0) {
                String responseBody = new String(responseBodyBytes);

                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // "code" wins over "result": HTTP 200 with body {"result":3} reports 3, while
                    // {"code":"x"} keeps 200 because optInt returns the fallback for non-numeric
                    // values.
                    if (jsonObject.has("code")) {
                        errorCode = jsonObject.optInt("code", errorCode);
                    } else if (jsonObject.has("result")) {
                        errorCode = jsonObject.optInt("result", errorCode);
                    }
                } catch (Throwable e) {
                    ZtGameLog.e("FrogNetworkServiceQuali", Log.getStackTraceString(e));
                }
            }
            // The buffered bytes are wrapped in a new body with the original media type, so
            // downstream code can still read the response.
            response = response.newBuilder().body(ResponseBody.create(mediaType, responseBodyBytes)).build();
            FrogHttpManager.getInstance().reportQuality(serviceTag, encodedPath, errorCode, System.currentTimeMillis() - time);
            return response;
        } else {
            return response;
        }
    }
}
