package logging;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the bytes of a BatchReportEvent straight from stored ReportEvent bytes, without parsing
 * the events: protobuf keeps the last value of a repeated scalar field, and a message is its
 * fields one after another.
 */
public final class LogRecordEncoder {
    /** ReportEvent's clientIncrementId field. */
    public static final int CLIENT_INCREMENT_ID = 2;
    /** BatchReportEvent's repeated event field. */
    public static final int EVENT = 1;

    private LogRecordEncoder() {
    }

    /** The stored event with its row id as clientIncrementId (0 for a row without id). */
    public static byte[] wrapLogRecordBytes(byte[] content, Long id) throws IOException {
        long rowId = id == null ? 0L : id;
        int extra = CodedOutputByteBufferNano.computeInt64Size(CLIENT_INCREMENT_ID, rowId);
        byte[] out = Arrays.copyOf(content, content.length + extra);
        CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(out, content.length, extra);
        output.writeInt64(CLIENT_INCREMENT_ID, rowId);
        return out;
    }

    /** A BatchReportEvent holding each of the given encoded events, in order. */
    public static byte[] packageBatchReportEventBytes(List<byte[]> events) throws IOException {
        int size = 0;
        for (byte[] event : events) {
            size += CodedOutputByteBufferNano.computeBytesSize(EVENT, event);
        }
        byte[] out = new byte[size];
        CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(out);
        for (byte[] event : events) {
            output.writeBytes(EVENT, event);
        }
        return out;
    }
}
