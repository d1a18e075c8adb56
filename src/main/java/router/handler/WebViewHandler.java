/*
 * Handles web-view scheme URIs that carry a network url query parameter. When the context is a
 * FragmentActivity and Krn treats the url as a redirect, it opens the page directly through a Krn
 * intent. If that fails, it logs the url and falls back. Otherwise it subscribes to
 * WebViewPlugin's intent Observable. IntentConsumer, ErrorConsumer and CompletionAction share the
 * chain and a cancelled flag, so an emitted intent stops the completion callback from finishing
 * the chain again.
 */
package router.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;

import app.device.DeviceInfo2;
import app.util2.GameUtils;
import app.intercept2.Interceptor2;
import app.intercept2.InterceptorChain;
import app.logging2.KrnLogger;
import app.runtime.IpcLogSink;
import com.velbeno.gifshow.api.rn.Krn;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewHandler implements Interceptor2 {

  /**
   * The ? is a regex quantifier on the final w, not a literal query mark; with .* after it, any
   * URI string that starts with the prefix followed by "webvie" matches.
   */
  public final Pattern webUrlPattern = Pattern.compile(DeviceInfo2.schemePrefix + "webview?.*");

  public WebViewHandler() {
  }


  @Override
  public void intercept(Chain chain) {
    InterceptorChain handlerChain = ((InterceptorChain) chain);
    Activity activity = (Activity) handlerChain.context;

    final Uri uri = handlerChain.uri;
    final Bundle extras = handlerChain.extras;
    // Null or opaque URIs have no query to read, so they go straight down the chain.
    if(uri == null ||
        !uri.isHierarchical() ) {
      handlerChain.proceed(handlerChain.context, handlerChain.uri, handlerChain.extras);

      return;
    }

    final String url = GameUtils.getQueryParamOrEmpty(uri, "url");
    if (TextUtils.isEmpty(url)) {
      handlerChain.proceed(handlerChain.context, handlerChain.uri, handlerChain.extras);
      return;
    }

    // The host must be webview, url must pass URLUtil.isNetworkUrl, and the whole URI must match
    // the pattern; failing any of these proceeds down the chain.
    if (TextUtils.equals(uri.getHost(), "webview") && URLUtil.isNetworkUrl(url) && !TextUtils.isEmpty(url) && this.webUrlPattern.matcher(uri.toString()).matches()) {
      if (activity instanceof FragmentActivity) {
        boolean redirectUrl = Krn.INSTANCE.isRedirectUrl(url);
        //如果是Krn的Urll则使用当前Activity启动页面
        if (redirectUrl) {
          try {
            String decodeUrl = PluginManager.get(WebViewPlugin.class).getDecodeUrl(url);
            Krn krn = Krn.INSTANCE;
            Intent intent = krn.buildIntentByWebUrl(activity, decodeUrl);
            activity.startActivity(intent);
            handlerChain.finish();
            return;
          } catch (Exception e) {
            // Any exception from decoding, building or starting the Krn intent is recorded with
            // the url and logged as event oversea_kds_schema_degrade_url. Control then falls
            // through to the plugin Observable path below.
            IpcLogSink.putRuntimeValue("krn_uri", url);
            KrnLogger.INSTANCE.error("ReactNative", "error schema Url : " + url);
            JSONObject tempObj = new JSONObject();
            try {
              tempObj.put("url", url);
              LogManagerHolder.logManager.logEvent("oversea_kds_schema_degrade_url", tempObj.toString());
            } catch (JSONException e2) {
              e2.printStackTrace();
            }
            e.printStackTrace();
          }
        }

      }
      AtomicBoolean cancelled = new AtomicBoolean(false);
      PluginManager.get(WebViewPlugin.class)
      .createIntentObservable(activity, url, uri)
        .doOnError(new ErrorConsumer(this, chain, activity, uri, extras))
        .subscribe(new IntentConsumer(cancelled, extras, chain, uri, activity), Functions.emptyConsumer(), new CompletionAction(this, cancelled, chain, activity, uri, extras));
    } else handlerChain.proceed(handlerChain.context, uri, extras);
  }


}
