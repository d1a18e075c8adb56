/*
 * Base activity that routes back presses, activity results and lifecycle events through listener
 * collections that subclasses and other components register at runtime. Back presses go to
 * interceptors in the order they were added, and the platform default runs only when no
 * interceptor consumes the press. Results are delivered first to a one-shot callback bound to the
 * request code, or to the attached fragments when no such callback exists, and then to every
 * registered result callback. onDestroy notifies lifecycle callbacks and then empties all four
 * collections, so registrations do not outlive the instance.
 */
package com.velbeno.gifshow.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.facebook.appevents.n;
import com.velbeno.gifshow.log.PageInfo;
import com.velbeno.gifshow.log.LogManagerHolder;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;

import prefs.MmkvPreferences;

import content.ContentPackage;

import callback.ActivityLifecycleCallback;
import callback.ActivityResultCallback;
import backpress.BackPressInterceptor;

public abstract class KwaiActivity extends KwaiDensityAdaptActivity implements PageInfo {
    /**
     * One-shot result callbacks keyed by request code, filled by startActivityForCallback and
     * removed by onActivityResult once used.
     */
    private final Map<Integer, ActivityResultCallback> mActivityCallbacks = new ConcurrentHashMap<>();

    /**
     * Callbacks that receive every result, whatever its request code, until they are unregistered
     * or the activity is destroyed.
     */
    private final Queue<ActivityResultCallback> mActivityResultCallbacks = new ConcurrentLinkedQueue<>();

    /**
     * Interceptors consulted in insertion order; add appends at the tail and the iterator walks
     * from the head.
     */
    private final Deque<BackPressInterceptor> mBackPressInterceptors = new ConcurrentLinkedDeque<>();
    private final Queue<ActivityLifecycleCallback> mKwaiActivityLifecycleCallbacks = new ConcurrentLinkedQueue<>();
    /**
     * True between onResume and onPause; read through isResuming.
     */
    private boolean mIsResuming;

    public final boolean isLastActivity() {
        try {
            // Any exception from the log manager is treated as "not last" and gives false.
            return LogManagerHolder.logManager.isLastInStack();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isResuming() {
        return this.mIsResuming;
    }

    public boolean interceptSystemBackPressed() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The first interceptor that returns true consumes the press, and no later interceptor or
        // default handling runs.
        Iterator<BackPressInterceptor> it2 = this.mBackPressInterceptors.iterator();
        while (it2.hasNext()) {
            if (it2.next().onBackPressed()) {
                return;
            }
        }
        // An IllegalStateException from the default handling is answered by calling finish, so the
        // press still closes the activity.
        try {
            if (!interceptSystemBackPressed()) {
                super.onBackPressed();
            }
        } catch (IllegalStateException e) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are told about destruction before the collections are cleared, and the
        // clearing happens before super.onDestroy.
        Iterator<ActivityLifecycleCallback> it2 = this.mKwaiActivityLifecycleCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onActivityDestroyed(this);
        }
        this.mActivityResultCallbacks.clear();
        this.mKwaiActivityLifecycleCallbacks.clear();
        this.mBackPressInterceptors.clear();
        this.mActivityCallbacks.clear();
        super.onDestroy();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    public void removeBackPressInterceptor(BackPressInterceptor interceptor) {
        this.mBackPressInterceptors.remove(interceptor);
    }

    public void unregisterActivityResultCallback(ActivityResultCallback activityResultCallback) {
        this.mActivityResultCallbacks.remove(activityResultCallback);
    }

    public void addBackPressInterceptor(BackPressInterceptor interceptor) {
        // Duplicates are skipped, so an interceptor added twice is consulted once and removed by a
        // single removeBackPressInterceptor call.
        if ((this.mBackPressInterceptors.contains(interceptor) ? false : true)) {
            this.mBackPressInterceptors.add(interceptor);
        }
    }

    @Override
    public SharedPreferences getPreferences(int i) {
        // The mode argument is ignored; the store is keyed by the concrete class name, so every
        // instance of the same subclass shares one preference set.
        return MmkvPreferences.getPreferences(getClass().getName());
    }

    public final void onActivityCreated(Bundle bundle) {
        Iterator<ActivityLifecycleCallback> it2 = this.mKwaiActivityLifecycleCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onActivityCreated(this, bundle);
        }
    }

    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallback callback) {
        // A callback already present is not added again, so it is notified once per event.
        if (this.mKwaiActivityLifecycleCallbacks.contains(callback)) {
            return;
        }
        this.mKwaiActivityLifecycleCallbacks.add(callback);
    }

    public void registerActivityResultCallback(ActivityResultCallback callback) {
        if (this.mActivityResultCallbacks.contains(callback)) {
            return;
        }
        this.mActivityResultCallbacks.add(callback);
    }

    // From API 34 on, receivers are registered with an explicit flag
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 34 the RECEIVER_EXPORTED flag is passed; on older versions the two-argument
        // overload is called unchanged.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? super.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED) : super.registerReceiver(receiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request code with its own callback is handled by that callback alone, and the
        // fragments are not told. For example, startActivityForCallback(intent, 7, cb) sends the
        // first result with code 7 to cb and removes it, so a later result with code 7 goes to the
        // fragments.
        if (this.mActivityCallbacks.get(Integer.valueOf(requestCode)) != null) {
            ActivityResultCallback activityResultCallback = this.mActivityCallbacks.get(Integer.valueOf(requestCode));
            if (activityResultCallback != null) {
                activityResultCallback.onResult(requestCode, resultCode, data);
            }
            this.mActivityCallbacks.remove(Integer.valueOf(requestCode));
        } else if (getSupportFragmentManager() != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (!n.isEmpty(fragments)) {
                // The fragment list is copied before iteration so that a fragment added or removed
                // while handling the result cannot disturb the loop.
                for (Fragment fragment : new ArrayList<>(fragments)) {
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
        // The global result callbacks run on both paths, after the keyed callback or the
        // fragments.
        Iterator<ActivityResultCallback> it2 = this.mActivityResultCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startActivityForCallback(Intent intent, int i, ActivityResultCallback activityResultCallback) {
        // With a null callback nothing is registered and the result falls through to the
        // fragments. Reusing a request code replaces the callback stored earlier.
        if (activityResultCallback != null) {
            this.mActivityCallbacks.put(Integer.valueOf(i), activityResultCallback);
        }
        startActivityForResult(intent, i);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        // Same version split as the two-argument overload, with the permission and handler passed
        // through.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? super.registerReceiver(receiver, filter, broadcastPermission, scheduler, Context.RECEIVER_EXPORTED) : super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    public abstract String getUrl();

    public final void onStartActivity() {
        Iterator<ActivityLifecycleCallback> it2 = this.mKwaiActivityLifecycleCallbacks.iterator();
        while (it2.hasNext()) {
            Objects.requireNonNull(it2.next());
        }
    }

    /**
     * Unlike the framework lifecycle methods, this one is not called automatically and runs only
     * when something invokes it.
     */
    public final void onFinishActivity() {
        Iterator<ActivityLifecycleCallback> it2 = this.mKwaiActivityLifecycleCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onActivityFinish(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mIsResuming = false;
        Iterator<ActivityLifecycleCallback> it2 = this.mKwaiActivityLifecycleCallbacks.iterator();
        while (it2.hasNext()) {
            Objects.requireNonNull(it2.next());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mIsResuming = true;
        Iterator<ActivityLifecycleCallback> it2 = this.mKwaiActivityLifecycleCallbacks.iterator();
        while (it2.hasNext()) {
            Objects.requireNonNull(it2.next());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Started callbacks run after super.onStart, while stopped callbacks in onStop run before
        // super.onStop.
        Iterator<ActivityLifecycleCallback> it2 = this.mKwaiActivityLifecycleCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onActivityStarted(this);
        }
    }

    @Override
    public void onStop() {
        Iterator<ActivityLifecycleCallback> it2 = this.mKwaiActivityLifecycleCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onActivityStopped(this);
        }
        super.onStop();
    }

    public abstract String getPreUrl();

    public abstract ContentPackage getContentPackage();

    public abstract int getPageId();

    public abstract String getPagePath();
}
