/*
 * Serializes a filled StatPackage with the nano protobuf runtime, parses the bytes into a fresh
 * instance and compares the values field by field, including arrays, a nested RecordMessage and
 * its map. A second test checks that a default message writes no bytes and parses back without a
 * nested message.
 */
package app.stats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The stat message's wire form: what is written is read back, and unset fields stay out. */
public class StatPackageTest {

    @Test
    public void roundTripKeepsRepeatedFieldsNestedMessageAndMap() throws Exception {
        StatPackage stat = new StatPackage();
        stat.sessionId = "s1";
        stat.eventType = 12;
        stat.timestamp = 1700000000123L;
        stat.tags = new String[]{"a", null, "bcd"};
        // The negative entry checks that the sign survives the round trip.
        stat.counters = new long[]{1L, -5L, 300L};
        stat.ratio = 0.25;
        RecordMessage extra = new RecordMessage();
        extra.stringField1 = "x";
        extra.longField13 = 42L;
        Map<String, String> map = new HashMap<>();
        map.put("k", "v");
        extra.mapField50 = map;
        stat.extraInfo = extra;

        byte[] bytes = MessageNano.toByteArray(stat);
        // The written length must equal the size the message reports for itself, because the
        // runtime sizes its output buffer from that value.
        assertEquals(stat.getSerializedSize(), bytes.length);
        StatPackage read = MessageNano.mergeFrom(new StatPackage(), bytes);

        assertEquals("s1", read.sessionId);
        assertEquals(12, read.eventType);
        assertEquals(1700000000123L, read.timestamp);
        // A null entry is not written, so it does not come back.
        assertArrayEquals(new String[]{"a", "bcd"}, read.tags);
        assertArrayEquals(new long[]{1L, -5L, 300L}, read.counters);
        // A tolerance of zero works here because 0.25 is exact in binary, so the double must come
        // back bit for bit.
        assertEquals(0.25, read.ratio, 0.0);
        assertEquals("x", read.extraInfo.stringField1);
        assertEquals(42L, read.extraInfo.longField13);
        assertEquals("v", read.extraInfo.mapField50.get("k"));
    }

    @Test
    public void emptyMessageIsEmptyOnTheWire() throws Exception {
        StatPackage stat = new StatPackage();
        assertEquals(0, MessageNano.toByteArray(stat).length);
        // With nothing on the wire the nested message is never created, so it stays null.
        assertNull(MessageNano.mergeFrom(new StatPackage(), new byte[0]).extraInfo);
    }
}
