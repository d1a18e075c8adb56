/*
 * Wraps a nano CodedInputByteBufferNano so callers can read protobuf data without handling checked
 * exceptions: each reading method forwards to the wrapped reader and rethrows its IOException
 * inside ReadFailure. readField chooses a typed read from a type code. The limit methods let a
 * caller confine reads to one length-delimited value and then restore the outer limit saved in
 * currentLimit.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The nano reader as the app's messages use it: each read throws ReadFailure (unchecked) instead
 * of an IOException, and a limit is restored by setting currentLimit and then calling
 * recomputeBufferSizeAfterLimit (or updateBufferLimit).
 */
public final class CodedInputStream {
    /**
     * All position and limit state lives in this reader, so code that reads mInput directly moves
     * the same cursor this wrapper uses.
     */
    public final CodedInputByteBufferNano mInput;
    /** The limit to go back to; set it to what pushLimit returned. */
    public int currentLimit;

    public CodedInputStream(CodedInputByteBufferNano input) {
        mInput = input;
    }

    /** A read that failed; the cause is the reader's IOException. */
    public static final class ReadFailure extends RuntimeException {
        public ReadFailure(IOException cause) {
            super(cause);
        }

        /**
         * The constructor accepts only an IOException and a Throwable's cause cannot be set a
         * second time, so the cast holds; a null cause comes back as null.
         */
        @Override
        public synchronized IOException getCause() {
            return (IOException) super.getCause();
        }
    }

    public int readTag() {
        try {
            // Returns 0 at the end of the input or the current limit, which the message loops
            // treat as their stop signal.
            return mInput.readTag();
        } catch (IOException e) {
            throw new ReadFailure(e);
        }
    }

    /**
     * True means the field was skipped; false is passed on so the caller can end its loop.
     */
    public boolean skipField(int tag) {
        try {
            return mInput.skipField(tag);
        } catch (IOException e) {
            throw new ReadFailure(e);
        }
    }

    public void checkLastTag(int value) {
        try {
            mInput.checkLastTagWas(value);
        } catch (IOException e) {
            throw new ReadFailure(e);
        }
    }

    public String readString() {
        try {
            return mInput.readString();
        } catch (IOException e) {
            throw new ReadFailure(e);
        }
    }

    public int readInt32() {
        try {
            return mInput.readInt32();
        } catch (IOException e) {
            throw new ReadFailure(e);
        }
    }

    public int readInt() {
        return readInt32();
    }

    public long readInt64() {
        try {
            return mInput.readInt64();
        } catch (IOException e) {
            throw new ReadFailure(e);
        }
    }

    public long readLong() {
        return readInt64();
    }

    public boolean readBool() {
        try {
            return mInput.readBool();
        } catch (IOException e) {
            throw new ReadFailure(e);
        }
    }

    public double readDouble() {
        try {
            return mInput.readDouble();
        } catch (IOException e) {
            throw new ReadFailure(e);
        }
    }

    public void readMessage(MessageNano message) {
        try {
            mInput.readMessage(message);
        } catch (IOException e) {
            throw new ReadFailure(e);
        }
    }

    /** Reads one value of the given field type (InternalNano.TYPE_*). */
    public Object readField(int type) {
        // The five codes match those in CmdHandlerHolder.defaultValue; any other code throws
        // IllegalArgumentException directly rather than ReadFailure, so a handler for read
        // failures will not catch it.
        switch (type) {
            case InternalNano.TYPE_DOUBLE:
                return readDouble();
            case InternalNano.TYPE_INT64:
                return readInt64();
            case InternalNano.TYPE_INT32:
                return readInt32();
            case InternalNano.TYPE_BOOL:
                return readBool();
            case InternalNano.TYPE_STRING:
                return readString();
            default:
                throw new IllegalArgumentException("Unsupported field type " + type);
        }
    }

    /**
     * Returns the previous limit, which the caller stores in currentLimit before reading the
     * bounded bytes; the field holds only one saved limit, so a nested push must keep the outer
     * value elsewhere.
     */
    public int pushLimit(int byteLimit) {
        try {
            return mInput.pushLimit(byteLimit);
        } catch (IOException e) {
            throw new ReadFailure(e);
        }
    }

    public void recomputeBufferSizeAfterLimit() {
        // Pops back to whatever currentLimit holds, so it must be called only after currentLimit
        // was set from the matching pushLimit.
        mInput.popLimit(currentLimit);
    }

    public void updateBufferLimit() {
        recomputeBufferSizeAfterLimit();
    }

    public int getBytesUntilLimit() {
        return mInput.getBytesUntilLimit();
    }

    public int getPosition() {
        return mInput.getPosition();
    }

    /**
     * Moves the cursor back to an offset taken earlier from getPosition.
     */
    public void rewindToPosition(int position) {
        mInput.rewindToPosition(position);
    }
}
