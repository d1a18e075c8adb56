/*
 * Round-trips three generated nano message types through MessageNano.toByteArray and their static
 * parseFrom, then checks field by field what survives. The first two tests build messages in
 * memory, including nested and repeated sub-messages. The third writes raw wire bytes by hand so
 * that it can include a field number the test never reads and a status value the message is
 * expected to drop. No state is shared between the tests.
 */
package com.kuaishou.protobuf.log.event.custom.nano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.proto2.ProtoEvent;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import org.junit.Test;

/** The log event messages encoded and decoded back through the served nano runtime. */
public class LogEventProtoTest {

  @Test
  public void hybridLoadEventRoundTripKeepsNestedUrlPackages() throws Exception {
    HybridStatEvent.HybridLoadStatEvent event = new HybridStatEvent.HybridLoadStatEvent();
    event.containerType = 2;
    event.containerSessionId = "session-1";
    event.urlPackage = new ClientEvent.UrlPackage();
    event.urlPackage.url = "https://game.example/play";
    event.urlPackage.identity = "web-7";
    event.urlPackage.pageType = 2;
    event.referUrlPackage = new ClientEvent.UrlPackage();
    event.referUrlPackage.url = "https://game.example/";

    HybridStatEvent.HybridLoadStatEvent back =
        HybridStatEvent.HybridLoadStatEvent.parseFrom(MessageNano.toByteArray(event));

    assertEquals(2, back.containerType);
    assertEquals("session-1", back.containerSessionId);
    assertEquals("https://game.example/play", back.urlPackage.url);
    assertEquals("web-7", back.urlPackage.identity);
    assertEquals(2, back.urlPackage.pageType);
    assertEquals("https://game.example/", back.referUrlPackage.url);
    // projectId was never set, so it reads back as the empty-string default rather than null.
    assertEquals("", back.projectId);
  }

  @Test
  public void abEntranceEventKeepsEveryRepeatedExperiment() throws Exception {
    AbEntranceEventProto$AbEntranceEvent event = new AbEntranceEventProto$AbEntranceEvent();
    event.mode = 3;
    event.source = 1;
    ProtoEvent first = new ProtoEvent();
    // 1700000000000 is larger than 2147483647, so this value fails the test unless time is carried
    // as a 64-bit field.
    first.time = 1700000000000L;
    first.message = "exp-a";
    ProtoEvent second = new ProtoEvent();
    second.kind = 4;
    second.level = 1;
    second.message = "exp-b";
    // Repeated elements are written one after another, so the decoded array must keep first at
    // index 0 and second at index 1.
    event.abExperiment = new ProtoEvent[] {first, second};

    AbEntranceEventProto$AbEntranceEvent back =
        AbEntranceEventProto$AbEntranceEvent.parseFrom(MessageNano.toByteArray(event));

    assertEquals(3, back.mode);
    assertEquals(1, back.source);
    assertEquals(2, back.abExperiment.length);
    assertEquals(1700000000000L, back.abExperiment[0].time);
    assertEquals("exp-a", back.abExperiment[0].message);
    assertEquals(4, back.abExperiment[1].kind);
    assertEquals("exp-b", back.abExperiment[1].message);
  }

  @Test
  public void outOfRangeStatusIsDroppedAndUnknownFieldsSkipped() throws Exception {
    // 64 bytes is ample for the four short fields, and the encoder fills the buffer from its
    // start.
    byte[] bytes = new byte[64];
    CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(bytes);
    out.writeString(2, "click");
    out.writeInt32(5, 11);
    // Field 9 sits between two fields the test reads back, so the parser must skip it and still
    // reach field 6 after it.
    out.writeString(9, "from a newer client");
    out.writeString(6, "s-9");
    // The used length is 64 minus spaceLeft, so parseFrom receives exactly the written bytes.
    int length = bytes.length - out.spaceLeft();

    VpStatEventProto$VpStatEvent back =
        VpStatEventProto$VpStatEvent.parseFrom(java.util.Arrays.copyOf(bytes, length));

    assertEquals("click", back.elementAction);
    // The 11 written under field 5 does not survive, and status keeps its default of 0.
    assertEquals(0, back.status);
    assertEquals("s-9", back.sessionId);
    // No bytes were written for urlPackage, so the nested message stays null instead of becoming
    // an empty instance.
    assertNull(back.urlPackage);
  }
}
