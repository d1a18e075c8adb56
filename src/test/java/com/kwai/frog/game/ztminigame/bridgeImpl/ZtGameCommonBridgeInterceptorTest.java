package com.kwai.frog.game.ztminigame.bridgeImpl;

import static org.junit.Assert.assertEquals;

import com.kwai.frog.game.KSFrogSDK;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.data.CMDRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's common commands, answered by the host. */
@RunWith(RobolectricTestRunner.class)
public class ZtGameCommonBridgeInterceptorTest {

    @After
    public void tearDown() {
        KSFrogSDK.setPointPerformance(false, 0);
    }

    /** Outside machine review the game gets the interval the host set. */
    @Test
    public void performanceIntervalIsTheConfiguredOne() throws Exception {
        KSFrogSDK.setPointPerformance(true, 5);
        JSONObject[] answer = new JSONObject[1];
        new ZtGameCommonBridgeInterceptor().postHandler(new CMDRequest(null, "Get.Point.Performance.Interval", "",
                new CmdHandlerCompleteListener() {
                    @Override
                    public void onResponse(int code, String msg, JSONObject payload, String extra) {
                        answer[0] = payload;
                    }
                }));
        assertEquals(5, answer[0].getInt("interval"));
    }
}
