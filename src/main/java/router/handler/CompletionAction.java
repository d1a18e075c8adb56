/*
 * The completion callback for the web-view intent Observable. It finishes the interceptor chain
 * only while the shared cancelled flag is still false. IntentConsumer sets that flag and finishes
 * the chain itself, so after an intent was delivered the chain is not finished a second time here.
 * The activity, uri and extras arguments are not stored.
 */
package router.handler;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.intercept2.Interceptor2;
import app.intercept2.InterceptorChain;
import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletionAction implements Action {
  public final WebViewHandler webViewHandler;
  public final AtomicBoolean cancelled;
  public final Interceptor2.Chain handler;

  public CompletionAction(WebViewHandler webViewHandler, AtomicBoolean cancelled, Interceptor2.Chain handler, Activity activity, Uri uri, Bundle extras) {
    this.webViewHandler = webViewHandler;
    this.cancelled = cancelled;
    this.handler = handler;
  }

  @Override
  public final void run() {
    if (!cancelled.get()) {
      ((InterceptorChain) handler).finish();
    }
  }
}
