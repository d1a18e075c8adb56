/*
 * Each time an activity is created, registers an ActivityStack task that keeps the stored MCC in
 * step with the device. If pre-connect is enabled, it also starts a 60-second interval that feeds
 * the API host routing consumer. The interval's subscription is kept in a field, so later activity
 * creations do not start a second one.
 */
package com.velbeno.gifshow.init.module;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.launch2.BaseInitModule;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import threads.ActivityStack;
import schedulers.AppSchedulers;

import aegon.chrome.base.o_2;

import abtest.AbTestConfig;
import abtest.DefaultPreferenceHelper;

import app.util7.DeviceInfoUtils;

public class NetworkInitModule extends BaseInitModule {

    public Disposable intervalDisposable;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.register(new Runnable() {
            @Override
            public final void run() {
                DefaultPreferenceHelper.accessedKeys.add("StoreMcc");
                SharedPreferences preferences = DefaultPreferenceHelper.preferences;
                String storedMcc = preferences.getString("store_mcc", "");
                String currentMcc = DeviceInfoUtils.getMccCode(activity);
                // Fall back to the stored MCC when the current one is unavailable.
                if (DeviceInfoUtils.isEmptyOrZero(currentMcc)) {
                    if (!DeviceInfoUtils.isEmptyOrZero(storedMcc)) {
                        DeviceInfoUtils.mccCache = storedMcc;
                    }
                } else {
                    // A valid current MCC overwrites the stored one. When both values are empty or
                    // zero, nothing changes.
                    o_2.putString(preferences, "store_mcc", currentMcc);
                }
            }
        });
        if (AbTestConfig.isEnablePreConnect()) {
            if (intervalDisposable != null) {
                return;
            }
            // The first tick fires immediately (0 delay) and then every 60 seconds, with results
            // observed on the shared app scheduler.
            intervalDisposable = Observable.interval(0L, 60L, TimeUnit.SECONDS).observeOn(AppSchedulers.scheduler).subscribe(NetworkInitModule$onHomeActivityCreate$2.INSTANCE);
        }
    }
}
