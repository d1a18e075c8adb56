/*
 * Connects OkHttp call monitoring to an HttpInfoSource delegate, which answers getExtraParams and
 * getCommonParams. eventListenerFactory gives each call its own HttpEventListener and records it
 * in listeners. fillResponseInfo copies response details into an HttpCallInfo.
 */
package net.jalvovia.monitor;

import com.velbeno.networking.httplog.HttpEventListener;
import com.velbeno.networking.httplog.HttpLogInterceptor;
import com.velbeno.networking.httplog.IHttpLogListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpLogger implements HttpInfoSource, IHttpLogListener {

  public HttpInfoSource delegate;

  public Map<Integer, HttpEventListener> listeners = new ConcurrentHashMap<>();

  // One listener per call, keyed by the call's hash code
  public EventListener.Factory eventListenerFactory = new EventListener.Factory() {

    @Override
    public EventListener create(Call call) {
      HttpEventListener eventListener = new HttpEventListener(HttpLogger.this);
      // A later call with an equal hash code overwrites the earlier entry in the map.
      listeners.put(call.hashCode(), eventListener);
      return eventListener;
    }
  };

  @Override
  public Map<String, String> getExtraParams() {
    return delegate.getExtraParams();
  }

  @Override
  public Map<String, String> getCommonParams() {
    return delegate.getCommonParams();
  }

  /**
   * Built during field initialization, before the constructor body assigns delegate.
   */
  public HttpLogInterceptor logInterceptor = new HttpLogInterceptor(this);

  public HttpLogger(HttpInfoSource httpInfoSource) {
    delegate = httpInfoSource;
  }

  public final void fillResponseInfo(HttpCallInfo logInfo, Response response) {
    ResponseBody body = response != null ? response.body() : null;
    if (body != null) {
      // Both sizes take contentLength, which OkHttp reports as -1 when the length is unknown; a
      // missing body or response gives 0.
      logInfo.requestBytes = body.contentLength();
      logInfo.responseBodySize = body.contentLength();
    } else {
      logInfo.requestBytes = 0;
      logInfo.responseBodySize = 0;
    }

    logInfo.protocol = response != null ? response.protocol().toString() : "";
    logInfo.responseCode = response != null ? response.code() : 0;

    // An absent header yields "", and the check below turns a null result into "" too, so logId is
    // never null after this method.
    logInfo.logId =  response != null ? response.header("X-KSLOGID", "") : "";
    if (logInfo.logId == null) {
      logInfo.logId = "";
    }
  }
}
