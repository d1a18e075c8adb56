/*
 * Calls two bridge entry points with a callback that records the last error code and success
 * result. It checks that each failure reaches onError with its code and never reaches onSuccess.
 */
package com.velbeno.gifshow.ug.common.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.core.BridgeCallback;

@RunWith(RobolectricTestRunner.class)
public class UgBridgeModulesTest {
    /**
     * Keeps only the latest call and drops the message and bundle, so only codes are compared.
     */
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
        // An empty event name with a null first argument is rejected with 125007. The raw cast
        // lets the Object recorder fit the module's callback type.
        new AdjustTrackEventBridgeModuleImp().trackEvent(null, "", (BridgeCallback) track);
        assertEquals(125007, track.code);
        assertNull(track.result);

        // No attribution plugin is in the build, so the id is absent and the page hears 999003.
        Recorder<ugmodel.AdjustIdResult> adjust = new Recorder<>();
        new AdjustIdTask(adjust).run();
        assertEquals(999003, adjust.code);
        assertNull(adjust.result);
    }
}
