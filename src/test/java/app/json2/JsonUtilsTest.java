package app.json2;

import static org.junit.Assert.assertEquals;

import bridge.FunctionResult;
import org.junit.Test;

/** The web side's JSON helper: the app's Gson plus the web function result adapter. */
public class JsonUtilsTest {

  @Test
  public void functionResultsAndNullsComeOutAsThePageReadsThem() {
    FunctionResult ok = new FunctionResult();
    ok.mResult = 1;
    assertEquals("{\"result\":1}", JsonUtils.toJson(ok));

    FunctionResult failed = new FunctionResult();
    failed.mResult = 125002;
    failed.mMessage = "<no permission>";
    assertEquals("{\"result\":125002,\"message\":\"<no permission>\"}", JsonUtils.toJson(failed));

    assertEquals("", JsonUtils.toJson(null));
  }
}
