/*
 * Protocol-buffer message holding a count, a 64-bit timestamp and a repeated KeyframeProto list.
 * clear resets the scalars to zero and points items at KeyframeProto.getCache(). mergeFrom
 * overwrites the scalars and appends items to the existing array.
 */
package com.kwai.network.core;

public final class ItemListProto extends ProtoMessage {
    public int count;
    public KeyframeProto[] items;
    public long timestamp;

    public ItemListProto() {
        clear();
    }

    public ItemListProto clear() {
        this.count = 0;
        this.timestamp = 0L;
        this.items = KeyframeProto.getCache();
        return this;
    }

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) throws ProtoParseException {
        while (true) {
            int fieldTag = protoInputStream.readTag();
            if (fieldTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint and 16 is field 2. A repeated occurrence of either
            // overwrites the earlier value.
            if (fieldTag == 8) {
                this.count = protoInputStream.readInt32();
            } else if (fieldTag == 16) {
                this.timestamp = protoInputStream.readInt64();
            } else if (fieldTag == 26) {
                // The new array is the old items plus the counted run of consecutive field-3
                // entries. With 1 existing item and 2 new entries, index 1 is read in the loop and
                // index 2 after it.
                int arrayLength = WireFormat.getRepeatedFieldArrayLength(protoInputStream, 26);
                KeyframeProto[] oldItems = this.items;
                int length = oldItems == null ? 0 : oldItems.length;
                KeyframeProto[] newItems = new KeyframeProto[arrayLength + length];
                if (length != 0) {
                    System.arraycopy(oldItems, 0, newItems, 0, length);
                }
                // every element but the last is followed by the tag of the next one
                while (length < newItems.length - 1) {
                    KeyframeProto keyframeProto = new KeyframeProto();
                    newItems[length] = keyframeProto;
                    protoInputStream.readMessage(keyframeProto);
                    protoInputStream.readTag();
                    length++;
                }
                // The last element is read without consuming a tag, so the next readTag at the top
                // of the loop sees whatever field follows.
                KeyframeProto lastKeyframeProto = new KeyframeProto();
                newItems[length] = lastKeyframeProto;
                protoInputStream.readMessage(lastKeyframeProto);
                this.items = newItems;
            } else if (!protoInputStream.skipField(fieldTag)) {
                return this;
            }
        }
    }
}
