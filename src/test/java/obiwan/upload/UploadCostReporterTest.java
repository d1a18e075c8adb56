package obiwan.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An upload's cost report is marked failed, with its error fields, only for a non-zero error code. */
@RunWith(RobolectricTestRunner.class)
public class UploadCostReporterTest {

  @Test
  public void onlyAFailedUploadIsReportedAsFailed() {
    UploadReport done = new UploadReport("task-1");
    new UploadCostReporter(new ObiwanReporter(), done, "", 0).run();
    JsonObject doneJson = done.toJsonObject();
    assertTrue(doneJson.get("is_success").getAsBoolean());
    assertFalse(doneJson.has("error_code"));

    UploadReport failed = new UploadReport("task-2");
    new UploadCostReporter(new ObiwanReporter(), failed, "timeout", 3).run();
    JsonObject failedJson = failed.toJsonObject();
    assertFalse(failedJson.get("is_success").getAsBoolean());
    assertEquals(3, failedJson.get("error_code").getAsInt());
    assertEquals("timeout", failedJson.get("error_msg").getAsString());
  }
}
