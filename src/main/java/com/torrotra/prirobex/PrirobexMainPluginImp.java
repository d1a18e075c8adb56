/*
 * Main-screen plugin that forwards bottom-bar queries and commands to MainActivity, which it
 * reaches through the static weak reference mainActivityRef. When that reference is null or its
 * activity has been collected, queries return an empty string and commands do nothing. It also
 * reports the route prefixes and clears two preference keys.
 */
package com.torrotra.prirobex;

import android.os.Bundle;

import com.dalrario.oversea.game.PrirobexMainPlugin;

import app.device.DeviceInfo2;

import prefs.PreferenceHolder;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.page2.MainBottomBarType;
import tab.BottomTabSwitchType;

public final class PrirobexMainPluginImp implements PrirobexMainPlugin {
    @Override
    public String getCurrentMainBottomBarType() {
        MainBottomBarType currentMainBottomBarType;
        String type;
        MainActivity mainActivity = null;
        WeakReference<MainActivity> weakReference = MainActivity.mainActivityRef;
        if (weakReference != null) {
            mainActivity = weakReference.get();
        }
        // Returns an empty string when there is no live activity, no current bar type, or a bar
        // type whose label is null; otherwise it returns the label.
        return (mainActivity == null || (currentMainBottomBarType = mainActivity.getCurrentMainBottomBarType()) == null || (type = currentMainBottomBarType.getLabel()) == null) ? "" : type;
    }

    @Override
    public String getAppRoutePrefix() {
        return DeviceInfo2.schemePrefix;
    }

    @Override
    public String[] getAppSupportRoutePrefixes() {
        // A new array is built on each call, so a caller that changes it affects no one else.
        return new String[]{"prirobex", "coingame"};
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void removeGameBeginnerGuideSp() {
        // Both keys are removed in a single edit, which is then written with apply.
        PreferenceHolder.preferences.edit().remove("key_prirobex_coin_beginner_guide_showed").remove("key_prirobex_has_login").apply();
    }

    @Override
    public void setMainBottomMask(boolean masked, Runnable runnable) {
        WeakReference<MainActivity> weakReference = MainActivity.mainActivityRef;
        MainActivity mainActivity = null;
        if (weakReference != null) {
            mainActivity = weakReference.get();
        }
        if (mainActivity != null) {
            mainActivity.setMainBottomMask(masked, runnable);
        }
    }

    @Override
    public void switchBottomTab(String tab, Map<String, String> map) {
        Bundle bundle;
        // Each map entry becomes a string in the Bundle; for example, a map of from to push gives
        // a Bundle with from=push, an empty map gives an empty Bundle, and a null map passes null.
        if (map != null) {
            Bundle arguments = new Bundle();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                arguments.putString(entry.getKey(), entry.getValue());
            }
            bundle = arguments;
        } else {
            bundle = null;
        }
        WeakReference<MainActivity> weakReference = MainActivity.mainActivityRef;
        MainActivity mainActivity = null;
        if (weakReference != null) {
            mainActivity = weakReference.get();
        }
        // The Bundle is built even when no activity is live, and in that case it is simply
        // dropped.
        if (mainActivity != null) {
            mainActivity.switchBottomTab(tab, BottomTabSwitchType.Plugin, bundle);
        }
    }
}
