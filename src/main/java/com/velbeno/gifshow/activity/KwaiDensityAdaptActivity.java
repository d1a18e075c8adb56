/*
 * Every Resources object handed out by the activity first has its font scale adjusted and is then
 * run through the device-wide resource adaptation. After a configuration change the same two steps
 * are applied again to the base resources, so the new configuration is adapted too.
 */
package com.velbeno.gifshow.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import app.device.DeviceInfo2;

import fontscale.FontScaleUtils;

public class KwaiDensityAdaptActivity extends RxFragmentActivity {
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        FontScaleUtils.adjustFontScale(resources);
        // The adapted object is returned in place of the raw one, so layouts and lookups all see
        // adapted metrics.
        return DeviceInfo2.getInstance().adaptResources(resources, this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Resources resources = super.getResources();
        FontScaleUtils.adjustFontScale(resources);
        DeviceInfo2.getInstance().adaptResources(resources, this);
    }

    /**
     * Defaults to false; subclasses may override it.
     */
    public boolean supportDisableFontScale() {
        return false;
    }
}
