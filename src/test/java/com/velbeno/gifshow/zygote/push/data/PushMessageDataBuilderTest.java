/*
 * Covers both inputs of the builder. A JSON string is checked field by field and through a Parcel
 * round trip; a protobuf message is checked for how its server key becomes JSON. Empty or
 * malformed JSON gives null rather than an exception, and a default PushMessageData counts as
 * invalid.
 */
package com.velbeno.gifshow.zygote.push.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import proto.DynamicTabsConfig;
import proto.ServerKeyInfo;

/** Push messages: a JSON or protobuf payload becomes PushMessageData that survives the parcel. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageDataBuilderTest {

  @Test
  public void jsonPayloadIsParsedAndParcelled() {
    // server_key is itself JSON text nested as a string value, hence the doubly escaped quotes.
    PushMessageData data = PushMessageDataBuilder.INSTANCE.build(
        "{\"id\":\"m1\",\"title\":\"Coins\",\"body\":\"Claim them\",\"uri\":\"arcadeapp://home\","
            + "\"server_key\":\"{\\\"tr_tp\\\":\\\"a\\\"}\",\"heads_up\":1,\"landingPageReturnTo\":2}");
    assertEquals("m1", data.mId);
    assertEquals("arcadeapp://home", data.mUri);
    assertEquals(1, data.mHeadsUp);
    assertFalse(data.invalidData());

    Parcel parcel = Parcel.obtain();
    data.writeToParcel(parcel, 0);
    // Rewind to position 0 before reading back what was written.
    parcel.setDataPosition(0);
    PushMessageData copy = PushMessageData.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    // This holds only if CREATOR reads the fields in the order writeToParcel wrote them.
    assertEquals(data, copy);
    assertEquals("Claim them", copy.mBody);
    assertEquals(2, copy.mLandingPageReturnTo);
  }

  @Test
  public void badOrEmptyJsonGivesNoMessage() {
    assertNull(PushMessageDataBuilder.INSTANCE.build(""));
    assertNull(PushMessageDataBuilder.INSTANCE.build("{not json"));
  }

  @Test
  public void protobufPayloadKeepsServerKeyWithoutEmptyFields() throws Exception {
    ServerKeyInfo key = new ServerKeyInfo();
    key.messageId = "42";
    // An empty region is set so the test can show that empty fields are left out of the server key
    // JSON.
    key.region = "";
    // extraParams carries message_id 43 next to messageId 42; the JSON ends up with 43, so the
    // extra entry wins.
    key.extraParams = Collections.singletonMap("message_id", "43");
    DynamicTabsConfig payload = new DynamicTabsConfig();
    payload.id = "p1";
    payload.title = "Hi";
    payload.serverKey = key;
    payload.messageBadge = 3;

    PushMessageData data = PushMessageDataBuilder.INSTANCE.build(payload);
    JSONObject serverKey = new JSONObject(data.mServerKey);
    assertEquals("43", serverKey.getString("message_id"));
    assertFalse(serverKey.has("region"));
    // The numeric badge 3 comes out as the string "3".
    assertEquals("3", data.mMessageBadge);
    assertTrue(new PushMessageData().invalidData());
  }
}
