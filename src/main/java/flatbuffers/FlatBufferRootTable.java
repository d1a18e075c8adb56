package flatbuffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatBufferRootTable
extends FlatBufferTable {

    /*
     * Length of the vector referenced by the field at vtable offset 6.
     * @return 0 if no field.
     */
    public int getIntField() {
        // Vtable byte offset 6 is the second field, since fields start at 4 and take 2 bytes each.
        int fieldOffset = lookupOffset(6);
        int result = 0;
        if (fieldOffset != 0) {
            fieldOffset += tableOffset;
            fieldOffset += buffer.getInt(fieldOffset); // field byte indirection
            result = buffer.getInt(fieldOffset); // val
        }
        return result;
    }

    /**
     * Parse the entry point of the buffer into a table reference.
     * @param byteBuffer The buffer to parse.
     * @return A reference to the table's root
     */
    public static FlatBufferRootTable getRootAs(
            ByteBuffer byteBuffer) {
        FlatBufferRootTable table = new FlatBufferRootTable();
        // Sets the caller's buffer to little-endian, as FlatBuffers requires.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        int rootOffset = byteBuffer.getInt(byteBuffer.position());
        // The root offset is relative to where it is stored; position 0 holding 12 puts the table
        // at 12.
        table.tableOffset = byteBuffer.position() + rootOffset;
        table.buffer = byteBuffer;
        return table;
    }
}
