/*
 * Retries an OkHttp call inside the interceptor chain. intercept takes a retry count and interval
 * from request headers, then a RetryConfig annotation on the Retrofit method, then the public
 * defaults, and strips those headers. It then loops on proceed, and after each attempt the
 * response code or shouldRetry decides whether to try again, sleeping longer before each retry.
 */
package com.velbeno.networking.request.interceptor

import ii.InterceptorChainSource
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import k80.withHeader
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RouteException
import okhttp3.internal.http.RetryAndFollowUpInterceptor
import okhttp3.internal.http2.ConnectionShutdownException
import v5.toIntOrDefault
import v70.RetryConfig
import retrofit2.Invocation

@Suppress("DEPRECATION")
class RetryInterceptor : Interceptor {

    /**
     * Retries allowed after the first attempt when no header or annotation sets one; 1 means at
     * most two attempts.
     */
    @JvmField
    var defaultRetryTimes = 1

    /**
     * Base wait in milliseconds, multiplied by the attempt number before each retry.
     */
    @JvmField
    var defaultRetryInterval = 1000

    override fun intercept(chain: Interceptor.Chain): Response? {
        val origRequest = chain.request()
        // The interceptor list is read from the chain by its field name
        @Suppress("UNCHECKED_CAST")
        val interceptors = InterceptorChainSource.Holder.instance.reflector.getFieldValue(chain, "interceptors") as List<Interceptor>
        val retryAndFollowUpInterceptor = interceptors.findLast { it is RetryAndFollowUpInterceptor } as? RetryAndFollowUpInterceptor
        val retryAnnotation = origRequest.tag(Invocation::class.java)?.method()?.getAnnotation(RetryConfig::class.java)
        // Header wins over annotation, which wins over the default; a header value is parsed with
        // toIntOrDefault against the default.
        var retryTimes = origRequest.header("retryTimes")?.toIntOrDefault(defaultRetryTimes) ?: retryAnnotation?.reties ?: defaultRetryTimes
        val retryInterval = origRequest.header("op_retry_multi")?.toIntOrDefault(defaultRetryInterval) ?: retryAnnotation?.multi ?: defaultRetryInterval
        // The control headers are not sent onward; retryTimes is set afresh on each pass to the
        // current attempt index.
        var request = origRequest.newBuilder().removeHeader("retryTimes").removeHeader("op_retry_multi").build()
        var retryCount = 0
        var response: Response? = null
        var exception: IOException? = null
        while (true) {
            if (chain.call().isCanceled) {
                throw IOException("Canceled")
            }
            request = request.withHeader("retryTimes", retryCount)
            var inError = false
            try {
                response = chain.proceed(request)
                exception = null
                // Codes 420 through 499 count as failures to retry; any other received response,
                // 5xx included, ends the loop.
                inError = response!!.code() in 420..499
            } catch (e: RouteException) {
                // A route failure is judged by its last connect exception, which is also what gets
                // rethrown once retries run out.
                inError = shouldRetry(e.lastConnectException, request)
                exception = e.lastConnectException
            } catch (e: IOException) {
                inError = shouldRetry(e, request)
                exception = e
            }
            if (inError) {
                // With retryTimes 1 and interval 1000, the first failure makes retryCount 1,
                // sleeps 1000 ms and retries; the second makes it 2, which exceeds 1, so the last
                // exception is thrown or, for a 4xx, the last response is returned.
                if (++retryCount > retryTimes) {
                    if (exception != null) {
                        throw exception
                    }
                    break
                } else {
                    response?.close()
                    response = null
                    // The wait grows linearly with the number of attempts
                    Thread.sleep(retryInterval * retryCount.toLong())
                    continue
                }
            } else {
                break
            }
        }
        if (response == null && exception != null) {
            throw exception
        }
        return response
    }


    @Suppress( "BooleanMethodIsAlwaysInverted")
    fun shouldRetry(e: IOException, userRequest: Request): Boolean {
        val requestSendStarted = e !is ConnectionShutdownException

        if (requestSendStarted && userRequest.body()?.isOneShot == true) {
            return false
        }

        if (e is ProtocolException) {
            return false
        }

        if (e is InterruptedIOException) {
            return e is SocketTimeoutException && !requestSendStarted
        }

        if (e is SSLHandshakeException) {
            // A handshake failing on a certificate problem is final; other handshake errors fall
            // through to the message check.
            if (e.cause is CertificateException) {
                return false
            }
        }

        if (e is SSLPeerUnverifiedException) {
            return false
        }

        // Anything else is retried unless its message mentions Canceled.
        return !(e.message?.contains("Canceled") ?: false)
    }
}
