/*
 * Signs one request with RequestSigner.signRequest and checks the sig3 by rebuilding it. The
 * URL-safe Base64 is decoded, and its leading bytes must equal the Azeroth header bytes. The
 * remaining bytes must equal atlasSign over the expected canonical string.
 */
package app.network5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Base64;
import com.kuaishou.android.security.KSecurity;
import com.kwai.middleware.azeroth.utils.AzerothParams;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * sig3: method, path and the sorted parameters (less "__" keys), signed by the security SDK after
 * its Initialize, behind the Azeroth header bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {

  @Test
  public void signsSortedParamsBehindTheHeader() throws Exception {
    KSecurity.Initialize(null, "app", "secret-key", "KWAI_COINGAME", "did", null);
    Map<String, String> params = new HashMap<>();
    params.put("b", "2");
    // A null value is kept as an empty one and appears as a= in the signed string.
    params.put("a", null);
    // Left out of the signed string because its key starts with __.
    params.put("__t", "1");
    Map<String, String> body = new HashMap<>();
    body.put("c", "3");

    String sig3 = RequestSigner.signRequest("get", "/rest/x", params, body);

    byte[] raw = Base64.decode(sig3, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    byte[] head = AzerothParams.getInstance().getHeaderBytes();
    assertArrayEquals(head, Arrays.copyOf(raw, head.length));
    // Upper-cased method, path, then the query and body params merged and sorted by key and joined
    // by &, with the Azeroth params' string form last.
    String expected = KSecurity.atlasSign("GET&/rest/x&a=&b=2&c=3&" + AzerothParams.getInstance());
    assertEquals(expected, new String(raw, head.length, raw.length - head.length, "UTF-8"));
    assertEquals(64, expected.length());
    // An empty input signs to an empty string.
    assertEquals("", RequestSigner.sign(""));
  }
}
