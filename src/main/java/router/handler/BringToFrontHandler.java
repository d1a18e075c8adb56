/*
 * A router interceptor that acts only on the exact bringToFront scheme URI. It lists running tasks
 * through ActivityManager and moves each task whose base activity belongs to this app to the
 * front, then finishes the chain. Any other URI is passed on with the same context, URI and
 * extras.
 */
package router.handler;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;

import app.device.DeviceInfo2;
import app.intercept2.Interceptor2;
import app.intercept2.InterceptorChain;
import com.velbeno.utility.TextUtils;

/**
 * action/bringToFront：让程序回到前台
 */
public final class BringToFrontHandler implements Interceptor2 {

  public static final String bringToFrontPath = DeviceInfo2.schemePrefix + "action/bringToFront";

  @Override
  public void intercept(Chain chain) {
    final InterceptorChain handlerChain = ((InterceptorChain) chain);
    final Uri uri = handlerChain.uri;
    // A null URI becomes the empty string, which never equals the path, so it goes to proceed.
    final String uriString = uri == null ? "" : uri.toString();

    if (TextUtils.equals(bringToFrontPath, uriString)) {
      // 手动实现bringToFront效果
      ActivityManager am = (ActivityManager) handlerChain.context.getSystemService(Context.ACTIVITY_SERVICE);
      for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(Integer.MAX_VALUE)) {
        String packageName = handlerChain.context.getPackageName();
        // Every matching task is moved in turn, so when the app has several tasks the last one
        // moved is the one left on top.
        if (task.baseActivity.getPackageName().equals(packageName)) {
          am.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
        }
      }
      handlerChain.finish();
    } else handlerChain.proceed(handlerChain.context, handlerChain.uri, handlerChain.extras);
  }
}
