/*
 * The doOnError callback for the web-view intent Observable: it casts the value to Throwable and
 * finishes the interceptor chain, so a failed intent build ends routing here. Only the handler and
 * chain are kept from the constructor arguments.
 */
package router.handler;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.intercept2.Interceptor2;
import app.intercept2.InterceptorChain;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
  public final WebViewHandler webViewHandler;
  public final Interceptor2.Chain handler;

  public ErrorConsumer(WebViewHandler webViewHandler, Interceptor2.Chain handler, Activity activity, Uri uri, Bundle extras) {
    this.webViewHandler = webViewHandler;
    this.handler = handler;
  }

  @Override
  public final void accept(Object t) {
    Throwable e = (Throwable) t;
    e.getMessage();
    ((InterceptorChain) handler).finish();
  }
}
