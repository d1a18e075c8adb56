/*
 * Base for reading a FlatBuffers table inside a ByteBuffer: tableOffset and buffer locate the
 * table, and lookupOffset resolves a field through the table's vtable. Each thread gets its own
 * UTF-8 decoder and char buffer slot.
 */
package flatbuffers;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public class FlatBufferTable {

    public static final ThreadLocal<CharsetDecoder> utf8Decoder =
        new ThreadLocal<CharsetDecoder>() {
        @Override protected CharsetDecoder initialValue() {
            return Charset.forName("UTF-8").newDecoder();
        }
    };

    static {
        new ThreadLocal<Charset>() {
            @Override protected Charset initialValue() {
                return Charset.forName("UTF-8");
            }
        };
    }

    public static final ThreadLocal<CharBuffer> charBuffer =
        new ThreadLocal<CharBuffer>();

    /*
     * Pointer to the start of the table
     */
    public int tableOffset;

    public ByteBuffer buffer;

    /**
     * The vtable sits at tableOffset minus the int stored there, and its first short is its byte
     * size. A fieldID at or past that size returns 0, meaning absent; otherwise it returns the
     * stored offset from the table start. FlatBufferRootTable passes 6.
     */
    public int lookupOffset(int fieldID) {
        int vtable =
            tableOffset - buffer.getInt(tableOffset); // indirect vtable
        return fieldID < buffer.getShort(vtable)
            ? buffer.getShort(vtable + fieldID)
            : 0;
    }
}
