package app.event;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A detail message of ClientStatPackage whose own fields no code here reads: it keeps the bytes it
 * was sent as they came and writes them back unchanged, so a package passes through whole.
 */
public abstract class RawStatDetail extends MessageNano {
    public byte[] mRawBytes = new byte[0];

    @Override
    protected int computeSerializedSize() {
        return mRawBytes.length;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeRawBytes(mRawBytes);
    }

    /**
     * Appends the rest of the input (up to the enclosing length limit) to what was kept before, as
     * a second merge of a message appends its fields.
     */
    @Override
    public RawStatDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        byte[] more = input.readRawBytes(input.getBytesUntilLimit());
        byte[] all = new byte[mRawBytes.length + more.length];
        System.arraycopy(mRawBytes, 0, all, 0, mRawBytes.length);
        System.arraycopy(more, 0, all, mRawBytes.length, more.length);
        mRawBytes = all;
        // At the limit this reads tag 0, which the enclosing readMessage checks for.
        input.readTag();
        return this;
    }
}
