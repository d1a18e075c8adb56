/*
 * A protobuf message with a type code, a 64-bit timestamp, a count, a repeated float field and two
 * nested PivotPoint messages. readFrom reads tags until tag 0 or a field it cannot skip, and fills
 * fields in place. New floats are appended to those already held, and nested messages are merged
 * into objects that already exist. clear resets every field and is called by the constructor.
 */
package com.kwai.network.core;

public final class DataPoints extends ProtoModel {
    public int type;
    public long timestamp;
    public int count;
    public float[] values;
    public PivotPoint first;
    public PivotPoint second;


    @Override
    public ProtoModel readFrom(ProtoInputStream input) throws ProtoParseException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. Only values 0 to 6 are stored; any other value leaves
            // type unchanged.
            if (tag == 8) {
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        this.type = value;
                    default:
                }
            } else if (tag == 16) {
                this.timestamp = input.readInt64();
            } else if (tag == 24) {
                this.count = input.readInt32();
            } else if (tag == 34) {
                // packed floats: length-delimited block of 4-byte values
                int byteLength = input.readInt32();
                // The limit keeps reads inside the packed block; the previous limit is saved so it
                // can be restored.
                int oldLimit = input.pushLimit(byteLength);
                // Each float takes 4 bytes. For example, a 20-byte block adds 5 values, and with 3
                // already held the new array has 8.
                int added = byteLength / 4;
                float[] oldValues = this.values;
                int length = oldValues == null ? 0 : oldValues.length;
                int total = added + length;
                float[] newValues = new float[total];
                if (length != 0) {
                    System.arraycopy(oldValues, 0, newValues, 0, length);
                }
                while (length < total) {
                    newValues[length] = Float.intBitsToFloat(input.readFixed32());
                    length++;
                }
                this.values = newValues;
                // Restoring the saved limit lets reading go on past the block within the enclosing
                // message.
                input.currentLimit = oldLimit;
                input.recomputeLimit();
            } else if (tag != 37) {
                if (tag != 42) {
                    if (tag != 50) {
                        // An unknown tag that cannot be skipped ends parsing and returns what was
                        // read so far.
                        if (!input.skipField(tag)) {
                            break;
                        }
                    } else {
                        if (this.second == null) {
                            this.second = new PivotPoint();
                        }
                        input.readMessage(this.second);
                    }
                } else {
                    if (this.first == null) {
                        this.first = new PivotPoint();
                    }
                    input.readMessage(this.first);
                }
            } else {
                // unpacked floats: one tag per value
                int repeated = WireFormat.getRepeatedFieldArrayLength(input, 37);
                // The count covers the run of tag-37 entries starting at the current one, and the
                // array grows by that many.
                float[] oldValues = this.values;
                int length = oldValues == null ? 0 : oldValues.length;
                int total = repeated + length;
                float[] newValues = new float[total];
                if (length != 0) {
                    System.arraycopy(oldValues, 0, newValues, 0, length);
                }
                // Every value but the last is followed by reading the next tag-37, which belongs
                // to the run. The last value leaves the following tag for the outer loop. For
                // example, 2 held and 3 repeated fill indices 2 and 3 here and index 4 below.
                while (length < total - 1) {
                    newValues[length] = Float.intBitsToFloat(input.readFixed32());
                    input.readTag();
                    length++;
                }
                newValues[length] = Float.intBitsToFloat(input.readFixed32());
                this.values = newValues;
            }
        }
        return this;
    }


    public DataPoints() {
        clear();
    }


    public DataPoints clear() {
        this.type = 0;
        this.timestamp = 0;
        this.count = 0;
        // Values reset to the shared empty array rather than null, so readers can take the length
        // without a null check.
        this.values = WireFormat.EMPTY_FLOATS;
        this.first = null;
        this.second = null;
        return this;
    }
}
