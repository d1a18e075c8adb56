/*
 * Builds an IApiService for a base URL on an OkHttp client whose timeouts come from the
 * "ksuploaderkit" config and whose TLS socket factory is chosen by ApiSettings. It also turns raw
 * response bodies into typed objects plus an ApiResult record. executeSync and enqueue both time
 * the call and, when a response arrives, hand it to parseResponse, which fills httpCode, body,
 * errorType and errorMessage. On a transport failure they record CONNECT_SERVER_FAILED instead, so
 * callers read the ApiResult to tell a failure from a parsed object.
 */
package app.upload.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kwai.video.ksuploaderkit.apicenter.ApiSettings;
import com.kwai.video.ksuploaderkit.apicenter.IApiService;
import com.kwai.video.ksuploaderkit.network.interceptor.RetryInterceptor;

import coroutine.adapter.Call2;
import coroutine.adapter.Callback2;
import adapter.ResourceReceivedComparator;
import common.SessionPageInfo;
import config.DynamicTabsConfig;
import params.ConfigProvider;
import retrofit2.Response;
import app.sdk.params.SdkConfigManager;
import ssl.CustomTrustManager;
import app.util7.OkHttpClientFactory;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public class ApiClient {

    public IApiService createService(final String baseUrl) {
        ResourceReceivedComparator.Builder retrofitBuilder = new ResourceReceivedComparator.Builder();
        retrofitBuilder.baseUrl(baseUrl);

        // Defaults to 20 seconds. A configured timeoutMS replaces it only when positive, so 0 or a
        // negative value keeps 20000, and the one value is applied to connect, read and write
        // alike.
        int timeoutMillis = 20000;
        DynamicTabsConfig uploaderConfig = (DynamicTabsConfig) ((ConfigProvider) SdkConfigManager.Holder.INSTANCE.configProvider).getConfigOfType("ksuploaderkit", DynamicTabsConfig.class);
        if (uploaderConfig != null) {
            DynamicTabsConfig.HttpConfig httpConfig = uploaderConfig.getHTTPConfig();
            if (httpConfig != null && httpConfig.timeoutMS > 0) {
                timeoutMillis = httpConfig.timeoutMS;
            }
        }

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .addInterceptor(new RetryInterceptor());
        try {
            // Strict SSL applies only outside STAGING; with strictSsl off, or in STAGING, the
            // CustomTrustManager context from getSSLSocketFactory is installed instead.
            if (ApiSettings.strictSsl && ApiSettings.environment != SessionPageInfo.STAGING) {
                // platform default trust managers
                SSLSocketFactory socketFactory = null;
                try {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, null, null);
                    socketFactory = sslContext.getSocketFactory();
                } catch (KeyManagementException | NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                // If TLS setup above failed, socketFactory is still null here; anything this call
                // throws falls to the outer catch, leaving the builder's own factory in place.
                okHttpClientBuilder.sslSocketFactory(socketFactory);
            } else {
                okHttpClientBuilder.sslSocketFactory(getSSLSocketFactory());
            }
        } catch (Exception e) {
            // keep OkHttp's default socket factory
        }

        // The builder passes through OkHttpClientFactory.buildClient before Retrofit receives the
        // finished client.
        OkHttpClient okHttpClient = OkHttpClientFactory.buildClient(okHttpClientBuilder);
        retrofitBuilder.client(okHttpClient);

        return retrofitBuilder.build().create(IApiService.class);
    }

    /**
     * Returns a TLS socket factory whose context trusts through CustomTrustManager alone, or null
     * if creating or initialising the context throws.
     */
    private static SSLSocketFactory getSSLSocketFactory() {
        SSLSocketFactory socketFactory = null;
        try {
            TrustManager[] trustManagers = {new CustomTrustManager()};
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, null);
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return socketFactory;
    }

    public static Gson gson = new GsonBuilder().create();

    /**
     * The status is stored first, so httpCode is set even if reading the body later fails. Non-2xx
     * codes are bucketed by hundred: 404 gives HTTP_CODE_4XX, while 101 or 600 gives
     * NOT2XX_HTTP_CODE. The message and error body are copied for diagnosis. The return is null
     * for every non-2xx code and for any exception, which is recorded as RESPONSE_ERROR.
     */
    public <T> T parseResponse(Response<ResponseBody> response, Class<T> classType, ApiResult result) {
        T objectResult = null;

        try {
            int httpCode = response.code();
            result.httpCode = httpCode;

            if (httpCode >= 200 && httpCode < 300) {
                // The body is read once into result.body before decoding, so the raw text survives
                // even when Gson then throws on malformed JSON.
                result.body = response.body().string();
                objectResult = gson.fromJson(result.body, classType);
            } else {
                if (httpCode >= 300 && httpCode < 400) { // 3xx
                    result.errorType = ErrorMapper.ResultCode.HTTP_CODE_3XX;
                } else if (httpCode >= 400 && httpCode < 500) { // 4xx
                    result.errorType = ErrorMapper.ResultCode.HTTP_CODE_4XX;
                } else if (httpCode >= 500 && httpCode < 600) { // 5xx
                    result.errorType = ErrorMapper.ResultCode.HTTP_CODE_5XX;
                } else {
                    result.errorType = ErrorMapper.ResultCode.NOT2XX_HTTP_CODE;
                }

                result.httpCode = httpCode;
                if (response.message() != null)
                    result.errorMessage = response.message();
                if (response.errorBody() != null) {
                    result.body = response.errorBody().string();
                }
            }
        } catch (Exception e) {
            result.errorMessage = e.toString();
            result.errorType = ErrorMapper.ResultCode.RESPONSE_ERROR;
            String error = e.toString();
        }

        return objectResult;
    }

    /**
     * Blocks on call.execute(). costMillis is set only once a response arrives, so an exception
     * from execute leaves it unset, records CONNECT_SERVER_FAILED and returns null.
     */
    public <T> T executeSync(Call2<ResponseBody> call, Class<T> classType, ApiResult result) {
        final long startMillis = System.currentTimeMillis();
        try {
            Response<ResponseBody> response = call.execute();
            result.costMillis = System.currentTimeMillis() - startMillis;
            return parseResponse(response, classType, result);
        } catch (Exception e) {
            result.errorMessage = e.toString();
            result.errorType = ErrorMapper.ResultCode.CONNECT_SERVER_FAILED;
            String error = e.toString();
            return null;
        }
    }

    public interface ResultCallback<T> {
        void onResult(T data, ApiResult result);
    }

    /**
     * The outcome reaches the caller only through callback, and the returned value is always null.
     * A fresh ApiResult is created per call and filled by whichever branch runs.
     */
    public <T> T enqueue(Call2<ResponseBody> call, final Class<T> classType, final ResultCallback<T> callback) {
        final ApiResult result = new ApiResult();

        final long startMillis = System.currentTimeMillis();
        call.enqueue(new Callback2<ResponseBody>() {
            @Override
            public void onResponse(Call2<ResponseBody> call, Response<ResponseBody> response) {
                result.costMillis = System.currentTimeMillis() - startMillis;
                T objectResult = parseResponse(response, classType, result);
                callback.onResult(objectResult, result);
            }

            @Override
            public void onFailure(Call2<ResponseBody> call, Throwable t) {
                // A transport failure leaves costMillis and httpCode unset and passes null data to
                // the callback.
                result.errorMessage = t.toString();
                result.errorType = ErrorMapper.ResultCode.CONNECT_SERVER_FAILED;
                callback.onResult(null, result);
            }
        });

        return null;
    }
}
