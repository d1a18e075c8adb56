package com.kuaishou.ztgame.hall.nano;

import static org.junit.Assert.assertArrayEquals;

import com.google.protobuf.nano.MessageNano;
import org.junit.Test;

/** A game-info message with repeated strings goes to bytes and back (sizes must match what is written). */
public class ZtGameInfoWireTest {

  @Test
  public void repeatedStringsRoundTrip() throws Exception {
    ZtGameInfo.DomainInfo info = new ZtGameInfo.DomainInfo();
    info.domainUrl = new String[] {"http://127.0.0.1/a", "h\u00e9llo", null, "x"};

    ZtGameInfo.DomainInfo back = ZtGameInfo.DomainInfo.parseFrom(MessageNano.toByteArray(info));

    assertArrayEquals(new String[] {"http://127.0.0.1/a", "h\u00e9llo", "x"}, back.domainUrl);
  }
}
