/*
 * Feeds CleanUpConfigHandler.handleCleanResponse hand-built OkHttp responses that carry one
 * config: its app_hf entry has crashCount 3 and two path rules. The test then checks real files
 * under the app's data folder. The first call passes a count of 2 and must leave everything in
 * place. The second passes 3 with the body XOR-coded and must delete the matching file, keep the
 * others and set cacheCleaned on the SafeModeController that the CrashReport callback wraps.
 */
package app.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.device.DeviceInfo2;

import java.io.File;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.CrashReport;

/**
 * The clean-up config's rules: nothing is cleared below its crashCount; an octet-stream answer is
 * the JSON XOR-ed with '+'; files are matched by name under the app's folder, and a path that
 * leads out of it is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanUpConfigHandlerTest {

    /**
     * Wraps body in a 200 response with the given media type; the handler chooses how to decode
     * the body by that type.
     */
    private static Response answer(String type, byte[] body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse(type), body)).build();
    }

    @Test
    public void crashCountGatesAndFilesMatchOnlyInsideTheAppFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfo2.application = app;
        // The parent of getFilesDir is the app's own data folder, which the config's relative
        // paths start from.
        File parent = app.getFilesDir().getParentFile();
        File dir = new File(parent, "cache_a");
        dir.mkdirs();
        File bad = new File(dir, "Bad.tmp");
        File keep = new File(dir, "keep.txt");
        bad.createNewFile();
        keep.createNewFile();
        // Placed one level above the app folder, where the ".." rule points.
        File outside = new File(parent.getParentFile(), "outside.tmp");
        outside.createNewFile();
        SafeModeController controller = new SafeModeController(new HostConfig(false));
        CrashReport callback = new CrashReport(new FetchCleanUpThread(controller, "t", app, false));
        // The pattern .*\\.TMP must remove Bad.tmp, so file names are matched without regard to
        // case; keep.txt matches neither rule.
        String json = "{\"app_hf\":{\"crashCount\":3,\"filePathList\":[{\"path\":\"cache_a\",\"fileRegex\":\".*\\\\.TMP\"},"
                + "{\"path\":\"..\",\"fileRegex\":\"outside\\\\.tmp\"}]}}";

        CleanUpConfigHandler.handleCleanResponse(answer("application/json", json.getBytes(StandardCharsets.UTF_8)),
                app, 2, false, callback);
        assertTrue(bad.exists());
        assertFalse(controller.cacheCleaned);

        byte[] coded = json.getBytes(StandardCharsets.UTF_8);
        // Each byte is XOR-ed with '+', the coding the handler reverses for
        // application/octet-stream bodies.
        for (int i = 0; i < coded.length; i++) {
            coded[i] = (byte) (coded[i] ^ '+');
        }
        CleanUpConfigHandler.handleCleanResponse(answer("application/octet-stream", coded), app, 3, false, callback);
        assertFalse(bad.exists());
        assertTrue(keep.exists());
        // The ".." rule leads out of the app folder, so outside.tmp must stay.
        assertTrue(outside.exists());
        assertTrue(controller.cacheCleaned);
    }
}
