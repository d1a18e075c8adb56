package com.kwai.network.core

import android.text.TextUtils
import com.kuaishou.commercial.utility.ioc.ServiceManager
import java.lang.reflect.ParameterizedType
import org.json.JSONObject

/**
 * Wraps a typed delegate callback and accepts raw responses as Any?. onResponse parses the body
 * text into an ApiResponse, and onFailure forwards the error; both hand the result to the delegate
 * through tasks on a background executor. The shared responded flag lets only the first of
 * onResponse or onFailure proceed.
 */
internal class NetworkServiceCallback<T>(val delegate: HttpCall.HttpCallback<T>?)
    : HttpCall.HttpCallback<Any?> {
    /**
     * Set by whichever of onResponse or onFailure runs first; any later call to either is logged
     * and returns without reaching the delegate.
     */
    @Volatile
    private var responded: Boolean = false

    private fun runInBackground(runnable: Runnable) {
        // If ServiceManager yields no TaskExecutor, the null-safe call drops the runnable and it
        // never runs.
        ServiceManager.get(TaskExecutor::class.java)?.execute(runnable)
    }

    override fun onResponse(request: HttpCall.HttpRequest?,
                            responseData: Any?,
                            response: HttpCall.HttpCallback.HttpResponse) {
        // The cast requires responseData to be a String or null; any other type throws
        // ClassCastException here.
        val responseText = responseData as String?
        if (responded) {
            log("NetworkService", "onResponse callbacked")
            // A duplicate onResponse counts toward the shared report caps, with no exception
            // message.
            reportNetworkError("onResponse", request, null)
            return
        }
        responded = true
        // The first response of a call resets the per-run counter, so duplicates can be reported
        // again, up to the cap.
        errorTimes = 0
        NetIdcManager2.tryResetToMainHost(request)
        if (responseText == null || responseText.isEmpty()) {
            // HEAD responses carry no body, so an empty body is normal there and goes to
            // CallbackRunnable; for other methods it goes to ResponseErrorTask.
            return runInBackground(if (TextUtils.equals(request?.getMethod(), "HEAD")) {
                CallbackRunnable(this, request, response)
            } else {
                ResponseErrorTask(this, request, response)
            })
        }

        var apiResponse: ApiResponse<Any?>? = null

        try {
            // A delegate that carries its own type token decides how "data" is read. For example,
            // a String type keeps the raw text, and any other type must be a class with a no-arg
            // constructor implementing IJsonParse. An empty "data" yields null.
            if (delegate is HttpCall.TypeToken2) {
                apiResponse = ApiResponse()
                val json = JSONObject(responseText)
                json.optInt("port")
                json.optString("host")
                apiResponse.status = json.optInt("status")
                apiResponse.message = json.optString("message")
                json.optString("timestamp")
                val data = json.optString("data")
                // Type.toString() for String.class is exactly "class java.lang.String".
                if (TextUtils.equals("class java.lang.String", delegate.type.toString())) {
                    apiResponse.data = data
                } else if (!TextUtils.isEmpty(data)) {
                    val bean = delegate.type.newInstance() as IJsonParse
                    bean.parseJson(JSONObject(data))
                    apiResponse.data = bean
                } else {
                    apiResponse.data = null
                }
            }
        } catch (e: Exception) {
            apiResponse = null
            // Any error here, such as malformed JSON or a type that can't be instantiated, goes to
            // JsonErrorTask and ends handling.
            runInBackground(JsonErrorTask(this, e, request, response))
            return
        }

        // a response parsed through the TypeToken2 skips the generic parsing
        if (apiResponse == null) {
            // With no delegate, nothing can receive the result, so the method returns.
            val types = delegate?.javaClass?.genericInterfaces ?: return

            try {
                // The data type comes from the first interface the delegate's class declares. For
                // example, implementing HttpCallback<Foo> yields Foo. An empty list or a
                // non-parameterized interface throws and is caught below.
                val type = types[0]
                val actualTypeArguments = (type as ParameterizedType).actualTypeArguments
                val dataType = actualTypeArguments[0]
                apiResponse = ApiResponse()
                val jsonObject = JSONObject(responseText)
                jsonObject.optInt("port")
                jsonObject.optString("host")
                apiResponse.status = jsonObject.optInt("status")
                apiResponse.message = jsonObject.optString("message")
                jsonObject.optString("timestamp")
                val data = jsonObject.optString("data")
                if (TextUtils.equals("class java.lang.String", dataType.toString())) {
                    apiResponse.data = data
                } else if (!TextUtils.isEmpty(data)) {
                    // Only a plain Class passes this cast; a parameterized data type such as
                    // List<Foo> throws and goes to FallbackParseFailureTask.
                    val bean = (dataType as Class<*>).newInstance() as IJsonParse
                    bean.parseJson(JSONObject(data))
                    apiResponse.data = bean
                } else {
                    apiResponse.data = null
                }
            } catch (e: Exception) {
                runInBackground(FallbackParseFailureTask(this, e, request, response))
                apiResponse = null
            }
        }

        if (apiResponse != null) {
            // The status comes from the JSON body, not from the HTTP layer; only 200 leads to
            // SuccessResultTask.
            runInBackground(if (apiResponse.status == 200) {
                SuccessResultTask(this, request, apiResponse, response)
            } else {
                FailureResultTask(this, request, apiResponse, response)
            })
        }
    }

    private fun reportNetworkError(status: String?, request: HttpCall.HttpRequest?, exception: java.lang.Exception?) {
        log("NetworkService", "tryReportNetWorkException $status ${exception?.message}")
        val times = errorTimes
        // Counters live in the companion, so the caps are shared by all instances. errorTimes goes
        // back to 0 on every first onResponse.
        if (times > 5) {
            return
        }
        val totalTimes = totalErrorTimes
        if (totalTimes > 50) {
            return
        }
        errorTimes = times + 1
        totalErrorTimes = totalTimes + 1
        val params = JSONObject()
        params.put("url", request?.url() ?: " ")
        // The counts sent are the values from before this report's increment.
        params.put("error_times", times)
        params.put("total_error_times", totalTimes)
        params.put("msg", exception?.message ?: " ")
        params.put("status", status)
        (AllianceSdk.logger as AllianceLogger).report("alliance_network_error", params)
    }

    override fun onFailure(request: HttpCall.HttpRequest?,
                           exception: Exception?,
                           response: HttpCall.HttpCallback.HttpResponse) {
        if (responded) {
            log("NetworkService", "onFailure callbacked")
            return
        }
        responded = true
        // The delegate is notified on the executor, while trySwitchHost runs immediately on the
        // calling thread.
        runInBackground(object : Runnable {
            override fun run() {
                delegate?.onFailure(request, exception, response)
            }
        })
        NetIdcManager2.trySwitchHost(request)
    }

    companion object {

        /**
         * Companion fields are shared by every instance of this class.
         */
        @Volatile
        private var errorTimes: Int = 0

        @Volatile
        private var totalErrorTimes: Int = 0
    }
}
