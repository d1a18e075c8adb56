/*
 * Holds one protobuf-nano message with two enum-like int fields and a repeated field of ProtoEvent
 * messages, and converts it to and from the protobuf wire format. The constructor runs clear(), so
 * a new instance starts with every field at its default. mergeFrom fills fields from a coded
 * input. computeSerializedSize and writeTo both skip default values and null array entries, so the
 * size one reports matches the bytes the other writes. The static parseFrom helpers build a fresh
 * instance and merge the input into it.
 */
package com.kuaishou.protobuf.log.event.custom.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import app.proto2.ProtoEvent;

public final class AbEntranceEventProto$AbEntranceEvent
    extends MessageNano {
    /**
     * Zero-length array returned by emptyArray; volatile so that a thread passing the unlocked
     * null check sees the fully built array.
     */
    private static volatile AbEntranceEventProto$AbEntranceEvent[] _emptyArray;
    /**
     * Repeated field 3; clear() sets it to a shared empty array rather than null, and mergeFrom
     * appends to it instead of replacing it.
     */
    public ProtoEvent[] abExperiment;
    /**
     * Field 1; mergeFrom keeps only the values 0 to 3, and 0 is never written.
     */
    public int mode;
    /**
     * Field 2; mergeFrom keeps only the values 0 to 2, and 0 is never written.
     */
    public int source;

    public AbEntranceEventProto$AbEntranceEvent() {
        clear();
    }

    public static AbEntranceEventProto$AbEntranceEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AbEntranceEventProto$AbEntranceEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Resets every field and sets cachedSize to -1, so a size cached for earlier contents is not
     * reused; returns this for chaining.
     */
    public AbEntranceEventProto$AbEntranceEvent clear() {
        this.mode = 0;
        this.source = 0;
        // Lazily initializes the shared empty experiment array
        if (ProtoEvent._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ProtoEvent._emptyArray == null) {
                    ProtoEvent._emptyArray = new ProtoEvent[0];
                }
            }
        }
        this.abExperiment = ProtoEvent._emptyArray;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int value = this.mode;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
        }
        value = this.source;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, value);
        }
        ProtoEvent[] experiments = this.abExperiment;
        if (experiments == null || experiments.length <= 0) {
            return size;
        }
        // The array is re-read from the field on each pass; a null or empty array has already
        // returned above.
        int index = 0;
        while (true) {
            ProtoEvent[] currentExperiments = this.abExperiment;
            if (index >= currentExperiments.length) {
                return size;
            }
            ProtoEvent protoEvent = currentExperiments[index];
            if (protoEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, protoEvent);
            }
            index++;
        }
    }

    public static AbEntranceEventProto$AbEntranceEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AbEntranceEventProto$AbEntranceEvent().mergeFrom(input);
    }

    public static AbEntranceEventProto$AbEntranceEvent parseFrom(byte[] data) throws IOException {
        return MessageNano.mergeFrom(new AbEntranceEventProto$AbEntranceEvent(), data);
    }

    @Override
    public AbEntranceEventProto$AbEntranceEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (readTag != 16) {
                    if (readTag != 26) {
                        if (!input.skipField(readTag)) {
                            return this;
                        }
                    } else {
                        // Counts the consecutive tag-26 entries, starting at the current one, and
                        // grows the array by that count while keeping earlier entries. For
                        // example, 2 existing and 3 incoming give a total of 5: the loop fills
                        // indexes 2 and 3 and reads the next tag after each, and index 4 is read
                        // below without consuming a following tag, because the outer loop reads
                        // that tag.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        ProtoEvent[] oldExperiments = this.abExperiment;
                        int length = oldExperiments == null ? 0 : oldExperiments.length;
                        int total = repeatedFieldArrayLength + length;
                        ProtoEvent[] newExperiments = new ProtoEvent[total];
                        if (length != 0) {
                            System.arraycopy(oldExperiments, 0, newExperiments, 0, length);
                        }
                        while (length < total - 1) {
                            newExperiments[length] = new ProtoEvent();
                            input.readMessage(newExperiments[length]);
                            input.readTag();
                            length++;
                        }
                        ProtoEvent protoEvent = new ProtoEvent();
                        newExperiments[length] = protoEvent;
                        input.readMessage(protoEvent);
                        this.abExperiment = newExperiments;
                    }
                } else {
                    // An out-of-range source is read and dropped, so the field keeps whatever
                    // value it had before.
                    int sourceValue = input.readInt32();
                    if (sourceValue == 0 || sourceValue == 1 || sourceValue == 2) {
                        this.source = sourceValue;
                    }
                }
            } else {
                // The same rule applies to mode: values outside 0 to 3 are consumed and ignored.
                int modeValue = input.readInt32();
                if (modeValue == 0 || modeValue == 1 || modeValue == 2 || modeValue == 3) {
                    this.mode = modeValue;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int mode = this.mode;
        if (mode != 0) {
            output.writeInt32(1, mode);
        }
        int source = this.source;
        if (source != 0) {
            output.writeInt32(2, source);
        }
        ProtoEvent[] experiments = this.abExperiment;
        if (experiments != null && experiments.length > 0) {
            int index = 0;
            while (true) {
                ProtoEvent[] currentExperiments = this.abExperiment;
                if (index >= currentExperiments.length) {
                    break;
                }
                ProtoEvent protoEvent = currentExperiments[index];
                if (protoEvent != null) {
                    output.writeMessage(3, protoEvent);
                }
                index++;
            }
        }
        super.writeTo(output);
    }
}
