package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Base of the app's hand-written nano messages: they read from a CodedInputStream, whose reads
 * throw no checked exceptions. The library's reader is handed on to it, and a failed read comes
 * out as the library's IOException again.
 */
public abstract class ProtoEncoder extends MessageNano {

    public abstract ProtoEncoder mergeFrom(CodedInputStream input);

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        try {
            return mergeFrom(new CodedInputStream(input));
        } catch (CodedInputStream.ReadFailure failure) {
            throw failure.getCause();
        }
    }
}
