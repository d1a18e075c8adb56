package com.velbeno.gifshow.init.tasks;

import scheduling.AsyncTasks;
import app.device.DeviceInfo2;
import channel.KSecurityTrackAdapter;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.android.security.base.util.KSecurityTrack;
import com.kuaishou.android.security.internal.common.KSecurityContext;

/**
 * When DeviceInfo2.debugEnabled is true, this starts loading the security native library in the
 * background. It then configures KSecurity's parameter context with a track delegate,
 * DeviceInfo2.osName as the device id, a product name and all features. When debugEnabled is false
 * it does nothing.
 */
public final class DFPInitTask extends BaseInitTask {
    public static final DFPInitTask INSTANCE = new DFPInitTask();

    @Override
    public boolean p() {
        return true;
    }

    @Override
    public String getTaskName() {
        return "DFPInitTask";
    }

    @Override
    public void onApplicationAttachBaseContext() {
        if (!DeviceInfo2.debugEnabled) {
            return;
        }
        // The load is posted asynchronously, so the setup below runs without waiting for it to
        // finish or succeed.
        AsyncTasks.execute(SecuritySoLoadRunnable.INSTANCE);
        KSecurityTrack.setDelegate(new KSecurityTrackAdapter());
        KSecurity.getkSecurityParameterContext().setDid(DeviceInfo2.osName);
        KSecurity.getkSecurityParameterContext().setProductName("KWAI_COINGAME");
        KSecurity.getkSecurityParameterContext().setWithFeature(KSecurityContext.Feature.ALL);
    }
}
