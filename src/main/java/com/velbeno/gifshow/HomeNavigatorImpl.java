/*
 * Hooks activity lifecycle events to route the app to the home activity supplied by HomePlugin and
 * to track foreground state. Both createIntent and onActivityBound build an intent with CLEAR_TOP
 * and SINGLE_TOP, so an existing home activity in the task is brought forward instead of stacking
 * a new one. wrapBaseContext can apply a locale from LocaleManager to a context's configuration.
 */
package com.velbeno.gifshow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.api.home.HomePlugin;
import com.velbeno.gifshow.core.KwaiActivityContext;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import display.DisplayUtils;

import java.util.Locale;
import java.util.Objects;

import app.locale.LocaleManager;

public class HomeNavigatorImpl implements ActivityHook {

  @Override
  public Intent createIntent() {
    // Uses the current activity from KwaiActivityContext as the context for the intent.
    Activity ac = KwaiActivityContext.InstanceHolder.INSTANCE.getCurrentActivity();
    Intent intent = new Intent(ac, PluginManager.get(HomePlugin.class).getHomeActivityClass());
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return intent;
  }

  @Override
  public void onForegroundChanged(boolean foreground) {
    // Mirrors the foreground state into the static DisplayUtils.isForeground.
    DisplayUtils.isForeground = foreground;
  }

  @Override
  public void onActivityCreate(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onWindowFocusChanged(Activity activity, boolean hasFocus) {}

  @Override
  public void onActivityResume(Activity activity) {
    // Each resume hands the activity to HomePlugin.startHomeActivity.
    PluginManager.get(HomePlugin.class).startHomeActivity(activity);
  }

  @Override
  public void onActivityBound(GifshowActivity activity) {
    Intent intent =
        new Intent(activity, PluginManager.get(HomePlugin.class).getHomeActivityClass());
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // Launches the home activity at once from the bound activity.
    activity.startActivity(intent);
  }

  @Override
  public Context wrapBaseContext(Context context) {
    Context ctx = context;
    LocaleManager helper = LocaleManager.instance;
    if (ctx != null) {
      Objects.requireNonNull(LocaleManager.getInstance());
      if (!TextUtils.isEmpty("")) {
        Locale locale = LocaleManager.getInstance().getLocale(ctx);
        if (locale != null) {
          Resources resources = ctx.getResources();
          Configuration configuration = resources.getConfiguration();
          // Above Android N the locale goes into a new configuration context and becomes the
          // default locale list; on older versions the resources are updated in place and the
          // original context is returned.
          if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            ctx = ctx.createConfigurationContext(configuration);
          } else {
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
          }
        }
      }
    }
    return ctx;
  }
}
