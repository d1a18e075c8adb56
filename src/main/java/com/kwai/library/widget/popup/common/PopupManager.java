/*
 * Keeps app-wide popup state: the Application, the PopupListener callbacks that Popup calls on
 * every show, pending, dismiss and discard, and weak references to activities tracked through
 * lifecycle callbacks. init must run first, since it creates the activity list and sets callbacks,
 * which Popup dereferences. An activity is added when created or resumed and dropped when paused
 * or destroyed. getContext prefers the newest live tracked activity, then the Application.
 */
package com.kwai.library.widget.popup.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kwai.library.widget.popup.toast.KSToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PopupManager {

    public static Application application;

    /**
     * Null until init runs; every reader here checks for null first.
     */
    public static List<WeakReference<Activity>> activities;

    public static Callbacks callbacks;


    /**
     * Walks from the newest entry to find a live activity. Without one it returns the stored
     * Application, then tries ActivityThread.currentApplication by reflection, returning null if
     * that throws.
     */
    public static Context getContext() {
        Activity activity = null;
        if (activities != null) {
            int count = activities.size();
            int i = count - 1;
            while (true) {
                if (i < 0) {
                    break;
                }
                WeakReference weakReference = (WeakReference) activities.get(i);
                if (weakReference.get() != null) {
                    activity = (Activity) weakReference.get();
                    break;
                }
                i--;
            }
        }
        if (activity != null) {
            return activity;
        }
        if (application != null) {
            return application;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null);
        } catch (Exception e) {
            return null;
        }
    }

    public static WeakReference<Activity> findActivityRef(Activity activity) {
        List<WeakReference<Activity>> list = activities;
        if (list == null) {
            return null;
        }
        for (WeakReference<Activity> weakReference : list) {
            if (weakReference.get() == activity) {
                return weakReference;
            }
        }
        return null;
    }

    /**
     * Removes only the first entry that refers to outActivity and then stops.
     */
    public static void removeActivity(Activity outActivity) {
        List<WeakReference<Activity>> list = activities;
        if (list != null) {
            Iterator<WeakReference<Activity>> iterator = list.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> weakReference = iterator.next();
                if (weakReference != null && weakReference.get() == outActivity) {
                    iterator.remove();
                    return;
                }
            }
        }
    }

    /**
     * Only the first call takes effect. Reading callbacks2.listener throws for a null callbacks2
     * before any state is set.
     */
    public static void init(Application app, Callbacks callbacks2) {
        if (application != null) {
            return;
        }
        Objects.toString(callbacks2.listener);
        activities = new ArrayList();
        application = app;
        callbacks = callbacks2;
        PopupEnvironment.instance = new PopupEnvironment();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Pausing drops the activity, so the list tracks activities between resume (or create)
            // and pause.
            public void onActivityPaused(Activity activity) {
                removeActivity(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
                callbacks.listener.onActivityDestroy(activity);
            }

            public void onActivityResumed(Activity activity) {
                // findActivityRef prevents duplicates; KSToast.reshow runs only when the activity
                // is newly added.
                if (findActivityRef(activity) == null) {
                    activities.add(new WeakReference(activity));
                    KSToast.reshow(activity, false);
                }
            }

            public void onActivityCreated(Activity activity, Bundle bundle) {
                if (findActivityRef(activity) == null) {
                    activities.add(new WeakReference(activity));
                    KSToast.reshow(activity, false);
                }
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }

    public static class Callbacks {


        /**
         * Called by Popup and by the destroy callback without a null check, so it must be set
         * before either runs.
         */
        public PopupInterface.PopupListener listener;

    }
}
