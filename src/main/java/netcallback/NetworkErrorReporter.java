/*
 * Handles a request failure by logging one custom networking event with the host, resolved IP, API
 * URL and request id. Nothing is logged while the device reports no network connection. Host, IP
 * and URL are read from the request the error carries: the raw response of an HttpException, the
 * raw response of a KwaiException's response, or a RetrofitException's request. The held call's
 * own request supplies the URL when none is found and always supplies the request id. A
 * RetrofitException is replaced by its cause in the event, and number, boolean or JSON parse
 * errors also go to CrashReporter.
 */
package netcallback;

import com.google.gson.JsonParseException;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.util.BooleanFormatException;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.retrofit.model.RetrofitException;
import scheduler.AppContextHolder;
import com.velbeno.utility.NetworkUtils;

import io.reactivex.functions.Consumer;

import app.network2.ApiConfig;
import app.response.ApiResponse;
import coroutine.adapter.Call2;

import okhttp3.HttpUrl;
import okhttp3.Request;

import retrofit2.HttpException;

public class NetworkErrorReporter implements Consumer {

    public final Call2<Object> requestHolder;


    public NetworkErrorReporter(Call2<Object> requestHolder) {
        this.requestHolder = requestHolder;
    }

    @Override
    public void accept(Object obj) {
        // The consumer is raw, so every item must be a Throwable or this cast throws.
        Throwable error = (Throwable) obj;
        // Offline failures produce no event at all.
        if (NetworkUtils2.isNetworkConnected(AppContextHolder.context)) {
             // Stays empty for error types that carry no request, and when the HttpException
             // lookup below throws.
             String ip = "";
            if (error instanceof HttpException) {
                try {
                    // Any exception along the HttpException chain is swallowed, leaving ip empty.
                    ip = NetworkUtils.resolveIp(((HttpException) error).response().rawResponse.request().url().url().toString());
                } catch (Exception ignored) {
                }
            } else if (error instanceof KwaiException) {
                ApiResponse response = ((KwaiException) error).mResponse;
                if (response != null) {
                    ip = NetworkUtils.resolveIp(response.rawResponse.request().url().url().toString());
                }
            } else if (error instanceof RetrofitException) {
                ip = NetworkUtils.resolveIp(((RetrofitException) error).mRequest.url().url().toString());
            }

             // Found the same way as ip but from the URL's host; a KwaiException without a
             // response leaves it empty.
             String host = "";
            if (error instanceof HttpException) {
                try {
                    host = ((HttpException) error).response().rawResponse.request().url().host();
                } catch (Exception ignored) {
                }
            } else if (error instanceof KwaiException) {
                ApiResponse response2 = ((KwaiException) error).mResponse;
                if (response2 != null) {
                    host = response2.rawResponse.request().url().host();
                }
            } else if (error instanceof RetrofitException) {
                host = ((RetrofitException) error).mRequest.url().host();
            }

            // The call's own request gives the default URL and always gives the X-REQUESTID
            // header, even when the URL is replaced below.
            Request request = requestHolder.request();
            HttpUrl httpUrl = request.url();

            Throwable reported = error;
            // Any failure here is swallowed, keeping the default URL and whatever error value was
            // reached so far.
            try {
                if (reported instanceof KwaiException) {
                    ApiResponse response3 = ((KwaiException) reported).mResponse;
                    if (response3 != null) {
                        httpUrl = response3.rawResponse.request().url();
                    }
                } else if (reported instanceof HttpException) {
                    httpUrl = ((HttpException) reported).response().rawResponse.request().url();
                } else if (reported instanceof RetrofitException) {
                    RetrofitException retrofitException = (RetrofitException) reported;
                    httpUrl = retrofitException.mRequest.url();
                    // Only this branch changes reported, so the logged event carries the cause
                    // instead of the RetrofitException wrapper.
                    reported = retrofitException.getCause();
                } else if (reported instanceof NumberFormatException || (reported instanceof BooleanFormatException) || (reported instanceof JsonParseException)) {
                    CrashReporter.logExceptionForThreadPool(reported);
                }
            } catch (Throwable ignored) {
            }

            // Alternating keys and values; Gson writes this as a flat JSON array, e.g.
            // ["host","","ip","",...] when neither value could be found.
            Object[] params = {"host", host, "ip", ip, "api", httpUrl.toString(), "X-REQUESTID", request.header("X-REQUESTID")};
            LogManagerHolder.logManager.logCustomEvent("networkingapi_request", reported, ApiConfig.configProvider.getGson().toJson(params));
        }
    }
}
