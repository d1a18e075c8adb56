/*
 * Checks the failure codes of the game bridge module: launchMiniGame with null params reports -4,
 * and openSharePanel from a call node that yields no activity reports -1. Recorder keeps the last
 * code it gets, so a callback that never fires leaves it null and the equality check fails.
 */
package com.velbeno.gifshow.minigame.bridge;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.core.BridgeCallback;
import em.EmptyResponse;
import me.SharePanelParams;

@RunWith(RobolectricTestRunner.class)
public class GameH5BridgeModuleImplTest {
    static class Recorder implements BridgeCallback<EmptyResponse> {
        Integer code;

        @Override
        public void onError(int code, String message, Bundle bundle) {
            this.code = code;
        }

        @Override
        public void onSuccess(EmptyResponse result) {
            // 1 marks success and cannot be confused with the failure codes -4 and -1 checked
            // below.
            code = 1;
        }
    }

    @Test
    public void callsWithoutParamsOrActivityFail() {
        GameH5BridgeModuleImpl module = new GameH5BridgeModuleImpl();
        Recorder launch = new Recorder();
        module.launchMiniGame(null, launch);
        assertEquals(Integer.valueOf(-4), launch.code);

        // A call node that is neither a page nor a fragment host gives no activity to share from.
        Recorder share = new Recorder();
        module.openSharePanel(new bridge.BridgeCallNode() {
            public app.intercept.CheckInterceptor getCheckInterceptor() {
                return null;
            }

            public bridge.BridgeCallNode getParent() {
                return null;
            }
        }, new SharePanelParams(), share);
        assertEquals(Integer.valueOf(-1), share.code);
    }
}
