package facerecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.middleware.facerecognition.listener.OnNFCVerifyListener;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.YodaWebView;
import com.velbeno.utility.AppContextHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.bridge.PendingResultStore;
import oversea.OverseaJsBridge;

@RunWith(RobolectricTestRunner.class)
public class FaceRecognitionPageTest {

    private static class Recorder implements OnFaceRecognitionListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onFailed(int errorCode) { calls.add("failed " + errorCode); }
        @Override public void onValidated(String type, String token) { calls.add(type + " " + token); }
        @Override public void onValidated(Map<String, String> resultData) { calls.add(resultData.get("ztIdentityVerificationType")); }
        @Override public Intent getFaceRecognitionPageActionManagerIntent() { return null; }
        @Override public String getPicturePath(Intent intent) { return null; }
        @Override public void startNFCVerify(android.app.Activity activity, YodaBaseWebView webView, String params,
                OnNFCVerifyListener callback) {
            calls.add("verify " + params);
            callback.onVerify(Collections.singletonMap("result", 1));
        }
    }

    private List<String> resumeWith(String pending) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        Recorder listener = new Recorder();
        FaceRecognitionPage page = new FaceRecognitionPage(activity, listener);
        PendingResultStore.results.clear();
        if (pending != null) {
            PendingResultStore.results.put("resume", new JSONObject(pending));
        }
        page.getPageActionManager();
        page.onResume();
        page.onResume();
        return listener.calls;
    }

    @Test
    public void resumeDeliversPendingResultOnce() throws Exception {
        assertEquals("[2 t1, 2]", resumeWith("{\"inputData\":{\"result\":1,\"type\":\"captcha\",\"token\":\"t1\"}}").toString());
        assertEquals(0, PendingResultStore.results.size());
        assertEquals("[failed 3]", resumeWith("{\"inputData\":{\"result\":3,\"type\":\"x\",\"token\":\"t\"}}").toString());
        assertEquals("[failed -1]", resumeWith(null).toString());
    }

    /** A page's NFC status call goes through its web view's bridge to the page's bridge, and the page gets its answer. */
    @Test
    public void pageCallReachesNfcStatusBridge() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Recorder listener = new Recorder();
        FaceRecognitionPage page = new FaceRecognitionPage(activity, listener);
        assertTrue(page.onCreate());
        ShadowWebView shadow = Shadows.shadowOf(page.getWebView());
        OverseaJsBridge bridge = (OverseaJsBridge) shadow.getJavascriptInterface(YodaWebView.JS_BRIDGE_NAME);
        bridge.invoke("faceRecognition", "nfcStatus", "{}", "cb1");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Robolectric has no NFC adapter
        assertEquals("typeof __evveTraCallback__ === 'function' && __evveTraCallback__('cb1', "
                + "\"{\\\"available\\\":false,\\\"result\\\":1}\")", shadow.getLastEvaluatedJavascript());

        // An NFC check goes to the listener with the page's params; its result answers the page.
        bridge.invoke("faceRecognition", "nfcVerify", "{\"k\":1}", "cb2");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.calls.contains("verify {\"k\":1}"));
        assertEquals("typeof __evveTraCallback__ === 'function' && __evveTraCallback__('cb2', "
                + "\"{\\\"result\\\":1}\")", shadow.getLastEvaluatedJavascript());
    }

    /** A picked file the page refuses still answers the page's file input, with no file, so it can choose again. */
    @Test
    public void refusedFileAnswersTheFileInputWithNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        Recorder listener = new Recorder() {
            @Override public Intent getFaceRecognitionPageActionManagerIntent() { return new Intent(); }
        };
        FaceRecognitionPage page = new FaceRecognitionPage(activity, listener);
        List<Uri> got = new ArrayList<>();
        page.getPageActionManager().openFileChooser("image/*", false, null, got::add);

        page.interceptActivityResult(200, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///data/local/tmp/photo.jpg")));
        assertEquals(1, got.size());
        assertNull(got.get(0));
    }
}
