/*
 * Turns Throwables into user-facing reactions. handleException classifies an error by error code,
 * exception type and message text, then shows a toast through showToast, opens the re-login dialog
 * through handleAccountError, starts a login flow, or passes disk-full cases to
 * handleDiskFullToast. handleDiskFullToast measures cache space inside a task given to AsyncRunner
 * before choosing a dialog or a toast. Three static fields carry state across calls:
 * canShowLoginDialog gates the account dialog, lastLoginRequestTime limits automatic login to once
 * a minute, and lastToastTime spaces toasts one second apart. LoginClickListener and
 * ShowToastRunnable call back into this class.
 */
package app.errors;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.api.login.LoginPlugin;
import com.velbeno.gifshow.core.CacheManager;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.widget.ConnectionPopupLogger;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.retrofit.model.RetrofitException;
import com.velbeno.utility.Handlers;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ThrowableUtil;
import com.velbeno.utility.plugin.PluginManager;

import app.account.AccountSession;
import worker.AsyncRunner;
import disklrucache.DiskLruCache;
import common.AppConstants;
import app.device.DeviceInfo2;
import dialog.DialogPopup;
import dialog.DialogPopupUtil;
import fileutil.FileUtils2;
import proto.StatPackage;
import stat.ClientStatRequest;
import app.util2.AppRestarter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.http.NoHttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public final class Logger {
  /**
   * Flag 2 is Pattern.CASE_INSENSITIVE; with find(), a message such as "connect failed:
   * ECONNREFUSED" matches.
   */
  public static final Pattern CONNECTION_ERROR_PATTERN =
      Pattern.compile(".*(ECONN(RESET|REFUSED)|ETIMEDOUT|ENETUNREACH|EHOSTUNREACH).*", 2);

  public static long lastLoginRequestTime;
  public static boolean canShowLoginDialog = true;
  /**
   * Starting at -1 lets the first one-second comparison pass once the device has been up over a
   * second.
   */
  public static volatile long lastToastTime = -1L;

  public static ClientEvent.UrlPackage getUrlPackage() {
    // The fallback has an empty page2, so stat requests never receive a null package.
    ClientEvent.UrlPackage p = LogManagerHolder.logManager.getCurrentUrlPackage();
    if (p == null) {
      p = new ClientEvent.UrlPackage();
      p.page2 = "";
    }
    return p;
  }

  public static void startLoginActivity() {
      // Logout happens first; with no current activity the method still returns afterwards, only
      // reporting to the crash reporter.
      AccountSession.logout(null, false, false,7);
      List<Intent> intents = new ArrayList<>();
      FragmentActivity activity = DeviceInfo2.getHostInterface().getCurrentActivity();
      if(activity==null){
        CrashReporter.logException("startLoginActivity NPE: current activity null");
        return;
      }
      // The launch intent is first and the login intent second, so getActivities builds one stack
      // with login on top.
      intents.add(AppRestarter.getSingleton().createLaunchIntent());
      Intent loginIntent= PluginManager.get(LoginPlugin.class).buildLoginIntent(activity,3,null);
      if(loginIntent !=null){
        intents.add(PluginManager.get(LoginPlugin.class).buildLoginIntent(activity,3,null));
      }
      try {
        // FLAG_ONE_SHOT, plus FLAG_IMMUTABLE on API 31+
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT : PendingIntent.FLAG_ONE_SHOT;
        PendingIntent.getActivities(DeviceInfo2.getHostInterface().getCurrentActivity(), 1,
            intents.toArray(new Intent[intents.size()]), flags).send();
      }catch (PendingIntent.CanceledException e){
        for (Intent intent: intents) {
          DeviceInfo2.getHostInterface().getCurrentActivity().startActivity(intent);
        }
      }
  }

  public static boolean isNetworkError(Throwable t) {
    // These IOException subclasses count as network errors regardless of message; other
    // IOExceptions fall through to the checks below.
    if (t instanceof IOException) {
      if (t instanceof SocketTimeoutException
          || t instanceof ConnectTimeoutException
          || t instanceof SocketException
          || t instanceof UnknownHostException
          || (Object) t instanceof NoHttpResponseException) {
        return true;
      }
    }

    // ErrnoException is matched by simple class name and counts only if its message matches
    // CONNECTION_ERROR_PATTERN; a null message gives false.
    if (t.getClass().getSimpleName().equalsIgnoreCase("ErrnoException")) {
      return t.getMessage() != null && CONNECTION_ERROR_PATTERN.matcher(t.getMessage()).find();
    } else if (t instanceof RetrofitException
        && t.getCause() != null
        && t.getCause().getMessage() != null) {
      return t.getCause().getMessage().contains("Failed to connect")
          || t.getCause().getMessage().contains("Unable to resolve host");
    }

    return false;
  }
  public static boolean handleAccountError(Throwable t, View retryButton) {
    int errCode = 0;

    if (t instanceof KwaiException) {
      errCode = ((KwaiException) t).mErrorCode;
    }

    boolean shouldShow = false;
    FragmentActivity ctx = DeviceInfo2.getHostInterface().getCurrentActivity();
    // Codes 109 and 6002 mark account errors; the dialog also needs canShowLoginDialog and a
    // current activity of the GifshowActivity type.
    if (((errCode == 109) || (errCode == 6002)) && canShowLoginDialog && ctx != null
        && (ctx instanceof GifshowActivity)) {
      shouldShow = true;
    }
    if (shouldShow) {
      DialogPopup.DialogPopupBuilder builder = new DialogPopup.DialogPopupBuilder(ctx);
      DialogPopupUtil.applyStyle(builder, R.style.a2_);
      builder.showClose = false;
      builder.setTitleResId(R.string.k_);
      builder.content = TextUtils.emptyIfNull(t.getMessage());
      builder.setPositiveTextResId(R.string.dz3);
      builder.setNegativeTextResId(R.string.p2);
      builder.positiveListener = androidx.appcompat.widget.e_2.reLoginListener;
      builder.negativeListener = AppConstants.instance;
      builder.cancelable = true;
      builder.canceledOnTouchOutside = true;
      builder.show();
      ClientStatRequest clientStatRequest = new ClientStatRequest();
      clientStatRequest.urlPackage = getUrlPackage();
      clientStatRequest.prepare();
      clientStatRequest.elementPackage.action2 = "ACCOUNT_ERRO_POPUP";
      LogManagerHolder.logManager.reportEventPackage(clientStatRequest);
      // Nothing in this class sets the flag back, so later account errors skip the dialog but
      // still rewire the retry button.
      canShowLoginDialog = false;
    }
    // Independent of the dialog: retry_btn inside retryButton is relabelled and routed to
    // startLoginActivity, and failures such as a missing view are caught and printed.
    if ((errCode == 109) || (errCode == 6002)) {
      if (retryButton != null) {
        try {
          TextView retrybt = retryButton.findViewById(R.id.retry_btn);
          retrybt.setText(R.string.dz3);
          retrybt.setOnClickListener(LoginClickListener.instance);
        } catch (Exception ex_1) {
          ex_1.printStackTrace();
        }
      }
    }
    return shouldShow;
  }
  /**
   * @param resId resource id of the message to show
   */
  public static void showToastResId(boolean canToast, boolean isError, int resId) {
    showToast(
        canToast,
        isError,
        DeviceInfo2.getApplication().getString(resId));
  }
  public static void showToast(boolean canToast, boolean isError, String errStr) {
    boolean isShowToast = canToast;
    // The stat event is logged on every call before the canToast and empty-message checks, so
    // suppressed toasts are still recorded.
    ClientStat.CustomStatEvent customEvent = new ClientStat.CustomStatEvent();
    customEvent.key = "EXCEPTION_HANDLER_TOAST";
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("isShowToast", isShowToast ? "TRUE" : "FALSE");
    customEvent.value = jsonObject.toString();
    StatPackage statPackage = new StatPackage();
    statPackage.customStatEvent = customEvent;
    LogManagerHolder.logManager.logStatPackage(statPackage);
    if (!isShowToast || TextUtils.isEmpty(errStr)) {
      return;
    }
    if (isError) {
      Toaster.makeCustomText(errStr);
    } else {
      Toaster.makeText(errStr);
    }
  }
  public static void handleException(final Context context, Throwable err, final boolean canToast) {
      if(err ==null){
        return;
      }
      // Null errors and code-13 errors are dropped silently.
      if(err instanceof KwaiException && ((KwaiException) err).mErrorCode == 13){
        return;
      }
      int errorCode =0;
      String  errStr = err.getMessage();
      if(err instanceof KwaiException){
        errorCode = (((KwaiException) err).mErrorCode);
      }else if (err instanceof RuntimeException) {
        // For a RuntimeException wrapping a coded exception, errStr becomes the cause's message,
        // which the wrapped branch below shows.
        if (err.getCause() instanceof KwaiException) {
          errorCode =((KwaiException) err.getCause()).mErrorCode;
          errStr = err.getCause().getMessage();
        }
      }
      // Everything in this try, dialogs and views included, has its failures swallowed, so
      // handleException never throws. The branches are tried in order and the first match wins.
      try {
        if(handleAccountError(err,null)){
          return;
        }
    //handle specific Errors
    if (err instanceof KwaiException) {
      int errCode = ((KwaiException) err).mErrorCode;
      // Codes 63 and 64 and empty messages show nothing, and any other code apart from the two
      // handled below shows the server message.
      if (errCode != 63 && errCode != 64 && errCode != 1016052002 && errCode != 1016013001
          && !TextUtils.isEmpty(((KwaiException) err).mErrorMessage)) {
        showToast(canToast, true, ((KwaiException) err).mErrorMessage);
      } else if (errCode == 1016052002) {
        // Example: an error at t=0 starts login, one at t=30s shows the eji toast, and one at
        // t=61s starts login again.
        if (lastLoginRequestTime == 0
            || System.currentTimeMillis() - lastLoginRequestTime > TimeUnit.MINUTES.toMillis(1)) {
            lastLoginRequestTime = System.currentTimeMillis();
          AccountSession.startLoginWithOptions(70, context, null, null, 12);
          return;
        }
        showToastResId(canToast, true, R.string.eji);
      } else if (errCode == 1016013001) {
        showToastResId(canToast, true, R.string.clk);
      }
    } else if (err instanceof RuntimeException && err.getCause() instanceof KwaiException) {
      int errCode = ((KwaiException) err.getCause()).mErrorCode;
      if (!(errCode == 63 || errCode == 64)) {
        showToast(canToast, true, errStr);
      }
    } else if (isNetworkError(err)) {
      showToastResId(canToast, false, R.string.d_1);
      ConnectionPopupLogger.reportNoNetPopup();
    } else if (err instanceof JSONException) {
      showToastResId(canToast, false, R.string.ws);
    } else if (err instanceof CacheManager.NoMoreDiskSpaceException) {
      // Disk-full is recognised three ways: the cache exception, an ErrnoException mentioning
      // ENOSPC, or a no-space message.
      handleDiskFullToast(canToast, context);
    } else if (err.getClass().getSimpleName().equalsIgnoreCase("ErrnoException")
        && errStr != null
        && errStr.contains("ENOSPC")) {
      handleDiskFullToast(canToast, context);
    } else if (errStr != null && errStr.contains("No space left on device")) {
      handleDiskFullToast(canToast, context);
    } else if (errStr != null && errStr.contains("EROFS")) {
      showToastResId(canToast, true, R.string.e_o);
    } else if ((errStr != null && errStr.contains("ENOENT"))
        || err instanceof FileNotFoundException
        || (errStr != null && errStr.contains("No such file or directory"))) {
      showToastResId(canToast, true, R.string.acd);
    } else if (SystemClock.elapsedRealtime() - lastToastTime > 1000) {
      boolean isNetworkAvailable = NetworkUtils2.isNetworkConnected(DeviceInfo2.getApplication());
      // Connectivity chooses between the unstable and no-network messages; the stack trace is
      // logged only when connected.
      if (isNetworkAvailable) {
        showToastResId(canToast, true, R.string.e41);
        ConnectionPopupLogger.reportInstablePopup();
      } else {
        showToastResId(canToast, true, R.string.d_1);
        ConnectionPopupLogger.reportNoNetPopup();
      }
      if(isNetworkAvailable){
        LogManagerHolder.logManager.logCustomEvent("Consumer-Toast", ThrowableUtil.getStackTraceString(err));
      }
    }
        }catch (Throwable ignore){}
  }

  /**
   * Shrinks the response cache in the background, then shows the low-space dialog on the given
   * activity or a rate-limited toast.
   */
  private static void handleDiskFullToast(final boolean canToast, final Context context) {
    AsyncRunner
        .run(
            new Runnable() {
              @Override
              public void run() {
                // Cleanup runs first so the measurement reflects space after it.
                CacheManager.INSTANCE.cleanUp();
                CacheManager cacheManager = CacheManager.INSTANCE;
                DiskLruCache diskCache = cacheManager.diskCache;
                File dir;
                if (diskCache != null) {
                  dir = diskCache.directory;
                } else {
                  dir = cacheManager.getResponseDir();
                }
                boolean shouldShowDialog = false;
                if (dir.exists()) {
                  long realFreeSpace = Math.max(0L, FileUtils2.getAvailableSpace(dir.getAbsolutePath()));
                  long usedSpace;
                  // diskCache is read again under the manager's monitor; without it, the response
                  // directory's size is summed.
                  synchronized (cacheManager) {
                    DiskLruCache currentCache = cacheManager.diskCache;
                    usedSpace = currentCache != null
                        ? currentCache.size()
                        : FileUtils2.getDirectorySize(cacheManager.getResponseDir());
                  }
                  // 20971520 bytes is 20 MiB; the dialog shows when free space plus all cache use
                  // stays below it. Example: 5 MiB + 10 MiB = 15 MiB shows it, 18 + 4 = 22 MiB
                  // does not.
                  if (realFreeSpace + usedSpace < 20971520L) {
                    shouldShowDialog = true;
                  }
                }
                // runOnUiThread is needed because views must be touched on the main thread.
                if (shouldShowDialog && context != null && ( context instanceof GifshowActivity)) {
                  final Activity activity = (GifshowActivity) ( context);
                    activity.runOnUiThread(new androidx.core.widget.e_2(activity, 2));
                } else if (SystemClock.elapsedRealtime() - lastToastTime > 1000) {
                  // Stamping before posting makes another call within a second skip the toast.
                  lastToastTime = SystemClock.elapsedRealtime();
                  final boolean showToast = canToast;
                  Handlers.post(new ShowToastRunnable(showToast));
                }
              }
            });
  }


}
