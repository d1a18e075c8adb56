/*
 * Keeps the country_iso preference filled. When it is empty, async init submits a DeferredTask to
 * InitScheduler.scheduler; otherwise it posts a CountryIsoTask as a traced UI task. saveCountryIso
 * fetches a code from CountryCodeFetcher and stores it under country_iso.
 */
package com.velbeno.gifshow.init.module;

import android.content.SharedPreferences;

import com.velbeno.gifshow.init.country.CountryCodeFetcher;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import app.launch2.BaseInitModule;
import app.launch2.InitScheduler;

import abtest.DefaultPreferenceHelper;

import prefs.DeferredTask;

import country.CountryIsoTask;

import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

public class RefreshCountryIsoInitModule extends BaseInitModule {

    @Override
    public void onAsyncInit() {
        if (TextUtils.isEmpty(DefaultPreferenceHelper.getCountryIso())) {
            InitScheduler.scheduler.submit(new DeferredTask(this, 6));
        } else {
            Singleton.get(TaskScheduler.class).postUiTask(new CountryIsoTask(this, 5), ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "RefreshCountryIsoModule", "refreshCountryISO"));
        }
    }

    public static void saveCountryIso(RefreshCountryIsoInitModule refreshCountryIsoInitModule) {
        try {
            String newCountryIso = CountryCodeFetcher.fetch();
            // An empty result leaves the stored value as it is, so a failed lookup does not clear
            // a known code.
            if (!TextUtils.isEmpty(newCountryIso)) {
                SharedPreferences.Editor editor = DefaultPreferenceHelper.preferences.edit();
                editor.putString("country_iso", newCountryIso);
                // apply writes in the background and reports no disk errors, so the catch covers
                // only the fetch and the editor calls.
                editor.apply();
            }
        } catch (Exception e) {
            // A thrown Exception is printed and dropped, and the preference keeps its previous
            // value.
            e.printStackTrace();
        }
    }
}
