/*
 * Feeds DiskCleaner.cleanByResponse hand-built OkHttp responses carrying a cleanDataViaPush
 * config, and checks what remains in files/tmp. setUp creates a.log, B.LOG and keep.txt there. The
 * first test sends a masked octet-stream config and expects both log files gone, so the rule also
 * matches the upper-case name. It also expects the CleanResult to record that a clean ran. The
 * second test sends plain JSON that is either disabled or climbs above the app's storage with
 * ../../.., and expects nothing removed.
 */
package app.cleanup3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import callbacks.CleanCallbackImpl;
import com.velbeno.utility.AppContextHolder;
import java.io.File;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Disk clean-up from a pushed config: removes what its rule matches, keeps the rest. */
@RunWith(RobolectricTestRunner.class)
public class DiskCleanerTest {
  private Context mContext;
  private File mDir;

  @Before
  public void setUp() throws Exception {
    mContext = RuntimeEnvironment.getApplication();
    AppContextHolder.appContext = mContext;
    mDir = new File(mContext.getFilesDir(), "tmp");
    mDir.mkdirs();
    for (String name : new String[] {"a.log", "B.LOG", "keep.txt"}) {
      new File(mDir, name).createNewFile();
    }
  }

  /**
   * Builds a 200 response with the given content type and raw body; Response.Builder needs a
   * request, hence the local URL.
   */
  private static Response answer(String type, byte[] body) {
    return new Response.Builder()
        .request(new Request.Builder().url("http://127.0.0.1/clean").build())
        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body(ResponseBody.create(MediaType.parse(type), body))
        .build();
  }

  @Test
  public void cleanRemovesMatchingFilesAndKeepsTheRest() throws Exception {
    // After Java and JSON unescaping, the regex is .*\.log, a literal dot followed by log.
    String json = "{\"cleanDataViaPush\":{\"enable\":true,"
        + "\"filePathList\":[{\"path\":\"files/tmp\",\"fileRegex\":\".*\\\\.log\"}]}}";
    // the octet-stream form carries the config XOR-masked
    byte[] masked = json.getBytes("UTF-8");
    for (int i = 0; i < masked.length; i++) {
      masked[i] = (byte) (masked[i] ^ 0x2b);
    }
    // CleanResult is an inner class, so it is created on the reporter's held instance;
    // executeClean is read from it after the callback has run.
    PushDataReporter.CleanResult result = PushDataReporter.Holder.instance.new CleanResult();

    DiskCleaner.cleanByResponse(answer("application/octet-stream", masked), mContext,
        new CleanCallbackImpl(result));

    assertFalse(new File(mDir, "a.log").exists());
    assertFalse(new File(mDir, "B.LOG").exists());
    assertTrue(new File(mDir, "keep.txt").exists());
    assertTrue(result.executeClean);
  }

  @Test
  public void disabledConfigOrEscapingPathCleansNothing() throws Exception {
    DiskCleaner.cleanByResponse(answer("application/json", ("{\"cleanDataViaPush\":{\"enable\":false,"
        + "\"filePathList\":[{\"path\":\"files/tmp\",\"fileRegex\":\".*\"}]}}").getBytes("UTF-8")),
        mContext, null);
    DiskCleaner.cleanByResponse(answer("application/json", ("{\"cleanDataViaPush\":{\"enable\":true,"
        + "\"filePathList\":[{\"path\":\"../../..\" ,\"fileRegex\":\".*\"}]}}").getBytes("UTF-8")),
        mContext, null);

    // Checking a.log covers both calls, since each carried a rule that would have removed it had
    // it cleaned.
    assertTrue(new File(mDir, "a.log").exists());
    assertTrue(new File(mDir, "keep.txt").exists());
  }
}
