package com.velbeno.gifshow.ug.common.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import app.model3.DownloadEvent;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;
import com.velbeno.utility.singleton.Singleton;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.core.BridgeCallback;

@RunWith(RobolectricTestRunner.class)
public class UgBridgeModulesTest {
    static class Recorder<T> implements BridgeCallback<T> {
        int code;
        T result;

        @Override
        public void onError(int code, String message, Bundle bundle) {
            this.code = code;
        }

        @Override
        public void onSuccess(T result) {
            this.result = result;
        }
    }

    @Test
    public void emptyTrackEventIsRejectedAndMissingAdjustIdFails() {
        Recorder<Object> track = new Recorder<>();
        new AdjustTrackEventBridgeModuleImp().trackEvent(null, "", (BridgeCallback) track);
        assertEquals(125007, track.code);
        assertNull(track.result);

        // No attribution plugin is in the build, so the id is absent and the page hears 999003.
        Recorder<ugmodel.AdjustIdResult> adjust = new Recorder<>();
        new AdjustIdTask(adjust).run();
        assertEquals(999003, adjust.code);
        assertNull(adjust.result);
    }

    @Test
    public void finishedApkDownloadAnswersThePage() throws Exception {
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "game.apk");
        Recorder<JsSuccessResult> page = new Recorder<>();
        DownloadEvent complete = new DownloadEvent();
        complete.count = 2;

        try {
            new DownloadStateConsumer<>(new DownloadApkBridgeModuleImp(), null, null, apk, page).accept(complete);
        } finally {
            // FileProvider keeps the roots of this test's data folder; later tests have their own
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        }

        assertNotNull(page.result);
        assertEquals(0, page.code);
    }
}
