package com.velbeno.gifshow.webview.bridge;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bridge.core.BridgeCallback;

/** The storage permission's answer to a page's saveMediaToAlbum call. */
@RunWith(RobolectricTestRunner.class)
public class PermissionResultConsumerTest {

    /** Permission granted for a call that carried no request: the page hears a failure (412), not nothing. */
    @Test
    public void grantedWithoutARequestFailsTheCall() {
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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new PermissionResultConsumer(null, new ResBridgeModuleImpl(), callback, activity).accept(true);

        assertEquals(List.of("error 412"), answers);
    }
}
