package com.velbeno.gifshow.init.tasks;

import android.content.Context;

import checks.NullChecks;
import com.velbeno.utility.AppContextHolder;
import design.DesignContext;
import design.DesignProvider;
import design.DesignSpec;
import app.device.DeviceInfo2;

/**
 * Gives DesignProvider's holder a new DesignContext built from the application context in
 * AppContextHolder. When isEnabled() is true it first checks that context and reads DesignSpec's
 * sizes. p() anchors the task to MAIN only when debugEnabled is false.
 */
public final class DesignInitTask extends BaseInitTask {
    public static final DesignInitTask INSTANCE = new DesignInitTask();

    @Override
    public boolean p() {
        return !DeviceInfo2.debugEnabled;
    }

    @Override
    public String getTaskName() {
        return "DesignInitTask";
    }

    @Override
    public void onApplicationAttachBaseContext() {
        if (isEnabled()) {
            NullChecks.checkNotNull(AppContextHolder.appContext, "context");
            DesignSpec spec = DesignSpec.INSTANCE;
            int designWidth = DesignSpec.designWidth;
            int designHeight = DesignSpec.designHeight;
            int designWidthAgain = DesignSpec.designWidth;
        }
        // This runs whether or not isEnabled() is true, so a null AppContextHolder.appContext
        // throws a NullPointerException here.
        Context applicationContext = AppContextHolder.appContext.getApplicationContext();
        DesignContext designContext = new DesignContext(applicationContext, null);
        DesignProvider.Holder.INSTANCE.designContext = designContext;
    }
}
