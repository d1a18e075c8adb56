/*
 * Protobuf-style message holding a version, a timestamp and a list of PublishConfig entries.
 * mergeFrom reads tags until tag 0: field 1 as int32, field 2 as int64, field 3 as repeated
 * embedded messages, and field 4 as a string that is read and discarded. Any other field is
 * skipped.
 */
package com.kwai.network.core;

public final class ItemListMessage2 extends ProtoMessage {
    public int version;
    public long timestamp;
    public PublishConfig[] items;

    /**
     * Starts from defaults so a fresh message has an empty array rather than null items.
     */
    public ItemListMessage2() {
        reset();
    }

    public ItemListMessage2 reset() {
        this.version = 0;
        this.timestamp = 0L;
        this.items = PublishConfig.emptyArray();
        return this;
    }

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream input) throws ProtoParseException {
        while (true) {
            int pos = input.readTag();
            switch (pos) {
                case 0:
                    return this;
                case 8:
                    this.version = input.readInt32();
                    break;
                case 16:
                    this.timestamp = input.readInt64();
                    break;
                case 26: {
                    // Counts how many consecutive field-3 entries follow and appends them after
                    // any already merged. For example, 2 existing plus 3 new gives an array of 5.
                    int arraySize = WireFormat.getRepeatedFieldArrayLength(input, 26);
                    int i = (this.items == null ? 0 : this.items.length);
                    int newSize = arraySize + i;
                    PublishConfig[] newArray = new PublishConfig[newSize];
                    if (i != 0)
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    // Reads every new entry but the last, consuming the tag between entries. The
                    // last is read after the loop so the tag following the run is left for the
                    // outer switch.
                    for (; i < newSize - 1; i++) {
                        newArray[i] = new PublishConfig();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new PublishConfig();
                    input.readMessage(newArray[i]);
                    this.items = newArray;
                    break;
                }
                case 34: {
                    input.readString();
                    break;
                }
                default: {
                    // Stops merging when the field cannot be skipped.
                    if (!input.skipField(pos)) return this;
                    break;
                }
            }
        }
    }
}
