/*
 * Tests CaptchaCall on a Retrofit login form call sent to LocalBackend, which records each
 * request. Execute must add the captcha token and the extra query and body entries, with an extra
 * body entry overriding the same-named field. Enqueue must send the form without the token. JUnit
 * builds a new instance, and so a new backend, for each test, and stops it afterwards.
 */
package app.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;

import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import standin.backend.LocalBackend;

/** A captcha-protected form call, retried with the token the user solved, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaCallTest {

  /**
   * A form-encoded POST, so fields arrive in the body, where the token and body extras are looked
   * for.
   */
  interface LoginService {
    @FormUrlEncoded
    @POST("rest/o/login/phone")
    Call<ResponseBody> login(@Field("mobile") String mobile, @Field("code") String code);
  }

  private final LocalBackend backend;

  public CaptchaCallTest() throws Exception {
    backend = new LocalBackend();
  }

  @After
  public void stop() {
    backend.stop();
  }

  @Test
  public void executeSendsTheTokenAndExtrasAndReplacesFields() throws Exception {
    LoginService service = new Retrofit.Builder().baseUrl(backend.baseUrl()).build().create(LoginService.class);
    // The wrapped call starts with code=old, so reading new later shows the extra wins over the
    // original field.
    CaptchaCall<ResponseBody> call = new CaptchaCall<>(service.login("555", "old"));
    call.captchaToken = "tok-1";
    call.extraBody.put("code", "new");
    call.extraQuery.put("captchaSession", "s1");

    assertEquals(200, call.execute().code());

    // Each test sends one request, so the first received entry is it.
    LocalBackend.Received sent = backend.received().get(0);
    Map<String, String> form = sent.form;
    assertEquals("555", form.get("mobile"));
    assertEquals("new", form.get("code"));
    assertEquals("tok-1", form.get("captcha_token"));
    assertEquals("s1", sent.query.get("captchaSession"));
  }

  @Test
  public void enqueueLeavesTheRequestAsItWas() throws Exception {
    LoginService service = new Retrofit.Builder().baseUrl(backend.baseUrl()).build().create(LoginService.class);
    CaptchaCall<ResponseBody> call = new CaptchaCall<>(service.login("555", "old"));
    call.captchaToken = "tok-1";
    call.enqueue(new retrofit2.Callback<ResponseBody>() {
      @Override public void onResponse(Call<ResponseBody> c, retrofit2.Response<ResponseBody> r) { }
      @Override public void onFailure(Call<ResponseBody> c, Throwable t) { }
    });
    // Enqueue returns before the request arrives; this polls up to 100 times at 50 ms, about 5 s.
    for (int i = 0; i < 100 && backend.received().isEmpty(); i++) {
      Thread.sleep(50);
    }
    // If nothing arrived in time, get(0) throws and the test fails.
    assertFalse(backend.received().get(0).form.containsKey("captcha_token"));
  }
}
