package com.velbeno.gifshow.webview.bridge;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.core.BridgeCallback;
import app.intercept.CheckInterceptor;
import bridge.BridgeCallNode;
import bridgeparams.SubmitDataParams;

/** The platform module's submitData: a page hands data back to the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeModuleImplTest {

    /** A page that submits a tutorial's record source hears success once it is handed on. */
    @Test
    public void submittedDataIsAnswered() {
        List<String> answers = new ArrayList<>();
        BridgeCallback<JsSuccessResult> callback = new BridgeCallback<JsSuccessResult>() {
            @Override
            public void onError(int code, String message, Bundle bundle) {
                answers.add("error " + code);
            }

            @Override
            public void onSuccess(JsSuccessResult result) {
                answers.add("success");
            }
        };
        BridgeCallNode node = new BridgeCallNode() {
            @Override
            public CheckInterceptor getCheckInterceptor() {
                return null;
            }

            @Override
            public BridgeCallNode getParent() {
                return null;
            }
        };
        SubmitDataParams params = new SubmitDataParams();
        params.mType = "video_tutorials";
        params.mData = new SubmitDataParams.Data();
        params.mData.mRecordSource = "home";

        new PlatformBridgeModuleImpl().submitData(node, params, callback);

        assertEquals(List.of("success"), answers);
    }
}
