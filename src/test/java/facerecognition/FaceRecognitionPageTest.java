/*
 * Checks that FaceRecognitionPage hands a result stored in PendingResultStore under "resume" to
 * its listener on resume, and only once. resumeWith clears the store, optionally puts a JSON
 * result, calls getPageActionManager, then calls onResume twice and returns what the Recorder saw.
 * A result of 1 gives the two validated calls in the assertion. Result 3 gives a failure with that
 * code, and no stored result gives failure -1.
 */
package facerecognition;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.bridge.PendingResultStore;

@RunWith(RobolectricTestRunner.class)
public class FaceRecognitionPageTest {

    /**
     * Records each listener call as text, so the whole sequence compares as one string. The intent
     * methods return null and are not recorded.
     */
    private static class Recorder implements OnFaceRecognitionListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onFailed(int errorCode) { calls.add("failed " + errorCode); }
        @Override public void onValidated(String type, String token) { calls.add(type + " " + token); }
        @Override public void onValidated(Map<String, String> resultData) { calls.add(resultData.get("ztIdentityVerificationType")); }
        @Override public Intent getFaceRecognitionPageActionManagerIntent() { return null; }
        @Override public String getPicturePath(Intent intent) { return null; }
    }

    private List<String> resumeWith(String pending) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        Recorder listener = new Recorder();
        FaceRecognitionPage page = new FaceRecognitionPage(activity, listener);
        // The store is static, so it is cleared first to keep an earlier call's entry out of this
        // run.
        PendingResultStore.results.clear();
        if (pending != null) {
            PendingResultStore.results.put("resume", new JSONObject(pending));
        }
        page.getPageActionManager();
        // The second resume shows that the result is not delivered again.
        page.onResume();
        page.onResume();
        return listener.calls;
    }

    @Test
    public void resumeDeliversPendingResultOnce() throws Exception {
        assertEquals("[2 t1, 2]", resumeWith("{\"inputData\":{\"result\":1,\"type\":\"captcha\",\"token\":\"t1\"}}").toString());
        // Delivering the result removed its entry, leaving the store empty.
        assertEquals(0, PendingResultStore.results.size());
        assertEquals("[failed 3]", resumeWith("{\"inputData\":{\"result\":3,\"type\":\"x\",\"token\":\"t\"}}").toString());
        // With nothing stored, the two resumes still report one failure, with code -1.
        assertEquals("[failed -1]", resumeWith(null).toString());
    }
}
