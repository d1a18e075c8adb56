/*
 * Feeds hand-built wire bytes through ProtoInputStream into message classes and checks the parsed
 * fields. The cases cover scalars, repeated nested messages, map entries, skipped unknown fields
 * and the toString text. Input that ends early must throw ProtoParseException.
 */
package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The ad SDK's messages parsed from wire bytes: repeated and nested fields, maps, unknown fields, truncation. */
public class ProtoInputStreamTest {

    /**
     * Takes ints so that values above 0x7f can be written without casts; each is narrowed to its
     * low 8 bits, so 0xff becomes the byte -1.
     */
    private static ProtoInputStream in(int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            b[i] = (byte) bytes[i];
        }
        return new ProtoInputStream(b, 0, b.length);
    }

    @Test
    public void repeatedMessagesAndUnknownFields() {
        ItemListProto list = new ItemListProto();
        // Some of these fields are unknown to ItemListProto; the parse must skip them and still
        // fill every field asserted below.
        list.mergeFrom(in(0x08, 3, 0x10, 0x96, 0x01,
                0x1a, 7, 0x08, 2, 0x1d, 0x00, 0x00, 0xc0, 0x3f,
                0x1a, 4, 0x10, 5, 0x20, 2,
                0x22, 2, 0xaa, 0xbb, 0x28, 7));
        assertEquals(3, list.count);
        assertEquals(150L, list.timestamp);
        assertEquals(2, list.items.length);
        assertEquals(2, list.items[0].type);
        assertEquals(1.5f, list.items[0].value, 0f);
        assertEquals(5, list.items[1].index);
        assertEquals(2, list.items[1].mode);
    }

    @Test
    public void mapEntriesAndPrinting() {
        MapEntryProto entry = new MapEntryProto();
        // The entries field appears twice, and each occurrence adds one key-value pair to the
        // entries map.
        entry.mergeFrom(in(0x0a, 1, 'k', 0x1a, 6, 0x0a, 1, 'a', 0x12, 1, 'b', 0x1a, 6, 0x0a, 1, 'c', 0x12, 1, 'd'));
        assertEquals("k", entry.key);
        assertEquals("b", entry.entries.get("a"));
        assertEquals("d", entry.entries.get("c"));
        // The printed text is passed as the failure message, so a mismatch shows the whole output.
        assertTrue(entry.toString(), entry.toString().contains("key: \"k\""));
    }

    @Test
    public void truncatedFieldIsRejected() {
        try {
            // Each input stops before a field's declared bytes are complete; fail() is reached
            // only if mergeFrom returns normally, and the empty catch is the expected path.
            new KeyframeProto().mergeFrom(in(0x1d, 0, 0));
            fail();
        } catch (ProtoParseException expected) {
        }
        try {
            new ItemListProto().mergeFrom(in(0x1a, 0xff, 0xff, 0xff, 0xff, 0x0f));
            fail();
        } catch (ProtoParseException expected) {
        }
    }
}
