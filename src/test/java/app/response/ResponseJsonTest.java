/*
 * Runs two checks through Gson. Login credentials map the server's dotted key names onto their
 * fields in both directions. IntegerTypeAdapter reads a quoted whole number as its value, and
 * reads "0.0", "1.5", the string "null" and JSON null as 0.
 */
package app.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kwai.middleware.skywalker.gson.adapter.IntegerTypeAdapter;
import org.junit.Test;

/** The backend's JSON through the app's models and adapters, as the API client's Gson reads it. */
public class ResponseJsonTest {

  @Test
  public void loginTokensKeepTheServersDottedKeys() {
    Gson gson = new Gson();
    LoginCredentials credentials = gson.fromJson(
        "{\"sid\":\"s1\",\"kwaipro.api_st\":\"st\",\"kwaipro.api_client_salt\":\"salt\",\"passToken\":\"p\"}",
        LoginCredentials.class);
    assertEquals("s1", credentials.mSid);
    assertEquals("st", credentials.mApiServiceToken);
    assertEquals("salt", credentials.mApiClientSalt);
    String json = gson.toJson(credentials);
    assertTrue(json, json.contains("\"kwaipro.api_st\":\"st\""));
    // The pass token also survives the round trip, read back under its passToken key.
    assertEquals("p", gson.fromJson(json, LoginCredentials.class).mPassToken);
  }

  @Test
  public void integerAdapterReadsLooseNumbersAsZero() {
    Gson gson = new GsonBuilder().registerTypeAdapter(Integer.class, new IntegerTypeAdapter()).create();
    assertEquals(Integer.valueOf(12), gson.fromJson("\"12\"", Integer.class));
    assertEquals(Integer.valueOf(0), gson.fromJson("\"0.0\"", Integer.class));
    assertEquals(Integer.valueOf(0), gson.fromJson("\"null\"", Integer.class));
    // A fractional string such as 1.5 gives 0, not a truncated 1.
    assertEquals(Integer.valueOf(0), gson.fromJson("\"1.5\"", Integer.class));
    assertEquals(Integer.valueOf(0), gson.fromJson("null", Integer.class));
  }
}
