/*
 * Handles two page actions: the result of a file pick, and requests to open a new page.
 * onActivityResult only takes request code 200. It resolves the picked content URI to a file path
 * when storage permission is granted, passes a file URI to onFileChosen and ends the pending
 * choose with finishFileChoose. onLaunch posts to the web view, runs the launch URL through an
 * optional registered rewriter and builds either a redirect intent or an intent carrying the
 * model. It then applies URL-driven animation and cache options before starting the activity.
 */
package app.webview2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import k40.CacheWebViewManager;

import app.connection.Intrinsics;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.LaunchModelInternal;
import com.velbeno.gifshow.api.rn.Krn;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.utility.plugin.PluginManager;

import app.imagesave.UriPathResolver;

import app.util2.GameUtils;

import result.KotlinResult;

import app.text.KotlinStrings;

import app.util.UriChecks;

import urlrewrite.UrlRewriteRegistry;
import urlrewrite.UrlRewriter;

import app.util7.PermissionSettingsNavigator;

import app.ui.bar.BasePageActionManager;

import java.io.File;

public final class FileChooserActionHandler extends BasePageActionManager {

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Other request codes are left to other handlers by returning false; code 200 returns true
    // only when it reaches the final finishFileChoose.
    if (requestCode != 200) {
      return false;
    } else {
      // A cancelled pick or missing data skips straight to finishFileChoose, so the page gets no
      // file but its pending choose still ends.
      if (resultCode == Activity.RESULT_OK && data != null) {
        // An unsupported URI is refused: the page hears null and can choose again.
        if (UriChecks.isUnsupported(data.getData())) {
          this.finishFileChoose();
          return false;
        }

        if (PermissionSettingsNavigator.isStoragePermissionGranted()) {
          Uri uri = data.getData();

          if (uri != null) {
            Object result;
            try {
              // Path resolution is wrapped in a result object so that any Throwable becomes a
              // failure value instead of escaping onActivityResult.
              result = KotlinResult.constructor_impl(
                  UriPathResolver.getFilePath(mActivity, uri));
            } catch (Throwable e) {
              result = KotlinResult.constructor_impl(kotlin.ResultKt.createFailure(e));
            }

            // On a failure the method returns false here, before finishFileChoose below runs.
            if (KotlinResult.exceptionOrNull_impl(result) != null) {
              return false;
            }

            String path = null;
            if (KotlinResult.isSuccess_impl(result)) {
              // On success the result object is the resolved path string itself, so it is cast
              // directly; a null path means onFileChosen is not called.
              path = (String) result;
            }

            if (path != null) {
              this.onFileChosen(Uri.fromFile(new File(path)));
            }
          }
        } else {
          // Without storage permission the pick is only logged, and the choose still finishes
          // below with no file.
          com.facebook.internal.f_2.logError("DefaultPageActionManager", "READ_EXTERNAL_STORAGE Permission Denied");
        }
      }
      this.finishFileChoose();
      return true;
    }
  }

  @Override
  public void onLaunch(final LaunchModel model) {
    // The launch work is queued on the web view's message queue and runs after the current work
    // there.
    mWebView.post(new Runnable() {
      @Override
      public final void run() {
        String url = model.getUrl();
        LaunchModelInternal it = model;

        UrlRewriter urlRewriter = UrlRewriteRegistry.Holder.INSTANCE.get();
        // The rewriter is optional, and a null rewrite keeps the original URL. The result is
        // written back into the model, so the "model" extra carries the rewritten URL.
        if (urlRewriter != null) {
          String rewrittenUrl = urlRewriter.rewrite(url);
          if (rewrittenUrl != null) {
            url = rewrittenUrl;
          }
        }

        it.setUrl(url);
        Activity activity = FileChooserActionHandler.this.mActivity;
        it = model;
        Intent intent;
        // A redirect URL goes through a separate intent builder whose result must be non-null. Any
        // other URL opens the web page class with the model and two timestamps: elapsed realtime
        // and wall-clock time.
        if (Krn.INSTANCE.isRedirectUrl(it.getUrl())) {
          intent = Krn.INSTANCE.buildIntentByWebUrl(activity, it.getUrl());
          Intrinsics.checkNotNull(intent);
        } else {
          Class kwaiWebClass = PluginManager.get(WebViewPlugin.class).getKwaiWebClass();
          intent = new Intent(activity, kwaiWebClass)
              .putExtra("userIntentRealTime", SystemClock.elapsedRealtime())
              .putExtra("userIntentTimestamp", System.currentTimeMillis())
              .putExtra("model", it);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String pageUrl = model.getUrl();
        if (pageUrl != null) {
          Uri uri = Uri.parse(pageUrl);

          // The query parameter defaults to false; when it is true, all four page animation extras
          // are set to 0.
          if (GameUtils.getBooleanQueryParam(uri, "noPageSwitchAnim",
              false)) {
            intent.putExtra("start_enter_page_animation", 0);
            intent.putExtra("start_exit_page_animation", 0);
            intent.putExtra("finish_exit_page_animation", 0);
            intent.putExtra("finish_enter_page_animation", 0);
          }

          // This is a plain substring test on the whole URL, not a query-parameter lookup.
          if (KotlinStrings.contains(pageUrl, "isTestCacheWeb", false, 2)) {
            // decides whether the cached page has to be reset
            boolean resetCache = false;

            // When caching is disabled the cache is always reset.
            if (CacheWebViewManager.isEnabled()) {
              boolean hasPackage = false;
              if (Yoda.get().getOfflinePackageHandler() == null) {
                CacheWebViewManager.log(1, "CacheWebView", "没有PackageHandler");
                hasPackage = false;
              } else if (Yoda.get().getOfflinePackageHandler().getMatchInfo("incentive_main") != null) {
                hasPackage = true;
              } else {
                CacheWebViewManager.log(1, "CacheWebView", "没有找到离线包");
                hasPackage = false;
              }

              if (hasPackage) {
                int version = Yoda.get().getOfflinePackageHandler()
                    .getMatchInfo("incentive_main").version;
                CacheWebViewManager.log(1, "CacheWebView", "当前离线包版本 : " + version);
                CacheWebViewManager.log(1, "CacheWebView", "缓存离线包版本 : " + CacheWebViewManager.cachedVersion);
                // For example, with cachedVersion 3 and a matched package version of 4,
                // cachedVersion becomes 4. The load is reported as "cold" if loadStartTime is
                // still -1, otherwise as "offline", and the cache is reset.
                if (version != CacheWebViewManager.cachedVersion) {
                  CacheWebViewManager.cachedVersion = version;
                  if (CacheWebViewManager.loadStartTime == -1L) {
                    CacheWebViewManager.reportLoad("cold");
                  } else {
                    CacheWebViewManager.reportLoad("offline");
                  }

                  resetCache = true;
                }
              }

              if (!resetCache) {
                // For example, with loadStartTime 10000, timeoutMillis 5000 and a current time of
                // 16000, the elapsed 6000 is at least 5000, so the cache resets and "timeout" is
                // reported.
                resetCache = (System.currentTimeMillis() - CacheWebViewManager.loadStartTime >=
                    CacheWebViewManager.timeoutMillis);
                if (resetCache) {
                  CacheWebViewManager.log(1, "CacheWebView", "超时了");
                }

                if (resetCache) {
                  if (CacheWebViewManager.loadStartTime == -1L) {
                    CacheWebViewManager.reportLoad("cold");
                  } else {
                    CacheWebViewManager.reportLoad("timeout");
                  }

                  resetCache = true;
                }
              }
            } else {
              resetCache = true;
            }

            if (resetCache) {
              CacheWebViewManager.reset();
            }

            // The extra reflects whether caching is enabled, whether or not a reset happened
            // above.
            intent.putExtra("isCache", CacheWebViewManager.isEnabled());
          }
        }

        activity.startActivity(intent);
      }
    });
  }



  public FileChooserActionHandler(Activity activity, YodaBaseWebView webView) {
    super(activity, webView);
  }
}
