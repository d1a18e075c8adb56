/*
 * The success callback for the web-view intent Observable. For each emitted Intent it sets the
 * shared cancelled flag so CompletionAction skips its finish. It then tags the intent with push
 * data or the raw URI, starts it from the stored activity and finishes the chain.
 */
package router.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.intercept2.Interceptor2;
import app.intercept2.InterceptorChain;
import com.dalrario.oversea.platform.router.util.UriRouterUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IntentConsumer implements Consumer {
  public final AtomicBoolean cancelled;
  public final Bundle extras;
  public final Interceptor2.Chain handler;
  public final Uri uri;
  public final Activity activity;

  public IntentConsumer(AtomicBoolean cancelled, Bundle extras, Interceptor2.Chain handler, Uri uri, Activity activity) {
    this.cancelled = cancelled;
    this.extras = extras;
    this.handler = handler;
    this.uri = uri;
    this.activity = activity;
  }

  @Override
  public final void accept(Object t) {
    // Set before any other work, so the later completion callback sees it even if starting the
    // activity throws.
    this.cancelled.set(true);
    Bundle bundle = this.extras;
    InterceptorChain handlerChain = (InterceptorChain) handler;
    Uri uri = this.uri;
    Activity activity = this.activity;
    Intent intent = (Intent) t;

    // WebViewHandler passes the chain's own extras here, so the key check and the return-target
    // read see the same bundle. Without a push key, the full URI string is sent under key_raw_data
    // instead.
    if (UriRouterUtils.hasPushServerKey(bundle)) {
      intent.putExtra("key_push_server_key", UriRouterUtils.getPushServerKey(bundle));
      intent.putExtra("key_landing_page_return_to", UriRouterUtils.getLandingPageReturnTo(handlerChain.extras));
    } else intent.putExtra("key_raw_data", uri.toString());

    activity.startActivity(intent);
    handlerChain.finish();
  }
}
