/*
 * Before init, logs a google_return_advertiser event carrying the advertiser id, the invalid
 * reason and the limit-tracking state. The event is logged until a non-empty id has been seen
 * once.
 */
package com.velbeno.gifshow.init.module;

import prefs.PrefsWriter;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.TextUtils;

import app.launch2.BaseInitModule;

import app.util7.PreferencesHolder;

public class DeviceInfoInitModule extends BaseInitModule {

    @Override
    public void onPreInit() {
        if (!PreferencesHolder.preferences.getBoolean("google_return_ad_reported", false)) {
            // The reported flag is set only for a non-empty id. A launch with an empty id still
            // logs the event and leaves the flag false, so the next launch logs again.
            if (!TextUtils.isEmpty(PreferencesHolder.getAdvertiserId())) {
                PrefsWriter.d(PreferencesHolder.preferences, "google_return_ad_reported", true);
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("advertiserId", PreferencesHolder.getAdvertiserId());
            jsonObject.addProperty("adInvalidReason", PreferencesHolder.getAdInvalidReason());
            jsonObject.addProperty("limitAdTrackingEnabled", PreferencesHolder.isLimitAdTrackingEnabled());
            jsonObject.toString();
            // The flag is written before logging, so a failure in logEvent still counts the id as
            // reported.
            LogManagerHolder.logManager.logEvent("google_return_advertiser", jsonObject.toString());
        }
    }
}
