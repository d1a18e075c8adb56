/*
 * Holds one game-event report as a protobuf nano message with six fields and converts it to and
 * from the wire format. clear() sets every field to its default. computeSerializedSize() and
 * writeTo() emit only the fields that differ from those defaults, in field-number order 1 to 6.
 * mergeFrom() reads tags until the input ends, and keeps the last value seen when a field repeats.
 * The size and write methods must test the same conditions so that the counted bytes match the
 * written ones.
 */
package com.kwai.frog.game.ztminigame.data;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import proto.CmdHandlerHolder;
import proto.CodedInputStream;
import proto.ProtoEncoder;

public final class ReportGameEventRequest extends ProtoEncoder {

    /**
     * Shared zero-length array, created once and handed out by emptyArray(). It is volatile so the
     * unlocked first check in emptyArray() sees a fully built array.
     */
    private static volatile ReportGameEventRequest[] _emptyArray;
    public int gameEvent;
    public String gameId;

    public String from;

    public long duration;

    public String schema;

    public String message;

    public ReportGameEventRequest() {
        clear();
    }

    public static ReportGameEventRequest[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check under CmdHandlerHolder's lock stops two threads that both saw
            // null from each creating an array.
            synchronized (
                    CmdHandlerHolder.lock) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportGameEventRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ReportGameEventRequest parseFrom(CodedInputStream input) {
        return new ReportGameEventRequest()
                .mergeFrom(input);
    }

    public static ReportGameEventRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ProtoEncoder.mergeFrom(new ReportGameEventRequest(), data);
    }

    /**
     * Resets the message to proto defaults and returns this for chaining. The constructor calls
     * it, so strings start empty rather than null, which the equals checks in
     * computeSerializedSize and writeTo depend on.
     */
    public ReportGameEventRequest clear() {
        gameEvent = 0;
        gameId = "";
        from = "";
        duration = 0;
        schema = "";
        message = "";
        // -1 marks the cached serialized size as unknown after the fields change.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameEvent != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.gameEvent);
        }
        if (!this.gameId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.gameId);
        }
        if (!this.from.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.from);
        }
        if (this.duration != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.duration);
        }
        if (!this.schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.schema);
        }
        if (!this.message.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.message);
        }
        return size;
    }

    @Override
    public ReportGameEventRequest mergeFrom(
            CodedInputStream input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                // A tag is the field number shifted left 3 plus the wire type: field 1 as a varint
                // gives 1<<3|0 = 8, field 2 as length-delimited gives 2<<3|2 = 18, and so on up to
                // 6<<3|2 = 50.
                case 8: {
                    gameEvent = input.readInt32();
                    break;
                }
                case 18: {
                    gameId = input.readString();
                    break;
                }
                case 26: {
                    from = input.readString();
                    break;
                }
                case 32: {
                    duration = input.readInt64();
                    break;
                }
                case 42: {
                    schema = input.readString();
                    break;
                }
                case 50: {
                    message = input.readString();
                    break;
                }
                // Unknown fields are skipped. skipField returns false on an end-group tag, which
                // ends this message.
                default: {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.gameEvent != 0) {
            output.writeInt32(1, this.gameEvent);
        }
        if (!this.gameId.equals("")) {
            output.writeString(2, this.gameId);
        }
        if (!this.from.equals("")) {
            output.writeString(3, this.from);
        }
        if (this.duration != 0) {
            output.writeInt64(4, this.duration);
        }
        if (!this.schema.equals("")) {
            output.writeString(5, this.schema);
        }
        if (!this.message.equals("")) {
            output.writeString(6, this.message);
        }
        super.writeTo(output);
    }
}
