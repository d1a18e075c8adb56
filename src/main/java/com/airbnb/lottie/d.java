package com.airbnb.lottie;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * App helpers the shrinker placed in a library package.
 */
public final class d {

    /** The app's host configuration once it is loaded; null before. */
    public static volatile app.config.AppConfig v0;

    /** The presenter factory the MVP start-up sets (debug builds); null before. */
    public static volatile presenter.DefaultPresenterFactory u0;

    /** Whether the system web view can be used (its provider loads); pages open outside when not. */
    public static boolean isWebViewAvailable() {
        try {
            android.webkit.CookieManager.getInstance();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The activity a context belongs to, unwrapping context wrappers; null when there is none.
     */
    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The activity a view is shown in; null when its context belongs to none.
     */
    public static Activity activityOf(View view) {
        return activityOf(view.getContext());
    }

    /** Whether the activity is there and neither finishing nor destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Registers the subscriber with the default event bus (true) or unregisters it (false). */
    public static void setEventBusRegistered(Object subscriber, boolean register) {
        if (register) {
            eventhelper.EventBusHelper.register(subscriber);
        } else {
            eventhelper.EventBusHelper.unregister(subscriber);
        }
    }

    /** Parses JSON into the given class; null where the text is not valid JSON for it. */
    public static Object fromJsonOrNull(String json, Class<?> cls) {
        try {
            return new com.google.gson.Gson().fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
