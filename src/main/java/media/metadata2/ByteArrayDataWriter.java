/*
 * Pairs a byte buffer, starting at 512 bytes, with a DataOutputStream that writes into it.
 */
package media.metadata2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class ByteArrayDataWriter {
    public final ByteArrayOutputStream byteStream = new ByteArrayOutputStream(512);
    public final DataOutputStream dataStream = new DataOutputStream(this.byteStream);
}
