/*
 * Protobuf message parsed by mergeFrom from a tag stream. Field 1 (tag 8) sets count, field 2 (tag
 * 18) appends items, and field 3 (tag 26) is read as a string and discarded. Other fields are
 * skipped until tag 0 or a failed skip ends the message.
 */
package com.kwai.network.core;

public final class RepeatedMessage extends ProtoMessage {
    
    public int count;
    public CdnListArrayReaderFactory[] items;

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) {
        while (true) {
            int readTag = protoInputStream.readTag();

            if (readTag == 0) {
                return this;
            } else if (readTag == 8) {
                this.count = protoInputStream.readInt32();
            } else if (readTag == 18) {
                // 追加重复字段的元素，最后一个元素之后不再读取标签
                int arrayLength = WireFormat.getRepeatedFieldArrayLength(protoInputStream, 18);
                CdnListArrayReaderFactory[] existingItems = this.items;
                int length = existingItems == null ? 0 : existingItems.length;
                int i = arrayLength + length;
                CdnListArrayReaderFactory[] mergedItems = new CdnListArrayReaderFactory[i];
                if (length != 0) {
                    System.arraycopy(existingItems, 0, mergedItems, 0, length);
                }
                while (length < i - 1) {
                    mergedItems[length] = new CdnListArrayReaderFactory();
                    protoInputStream.readMessage(mergedItems[length]);
                    // The tag read between elements is the repeated field's own tag and is
                    // discarded. The last element reads no tag, so the outer loop reads the next
                    // field's tag.
                    protoInputStream.readTag();
                    length++;
                }
                mergedItems[length] = new CdnListArrayReaderFactory();
                protoInputStream.readMessage(mergedItems[length]);
                this.items = mergedItems;
            } else if (readTag == 26) {
                protoInputStream.readString();
            } else if (!protoInputStream.skipField(readTag)) {
                return this;
            }

        }

    }

    public RepeatedMessage() {
        clear();
    }

    /**
     * items is reset to the array from CdnListArrayReaderFactory.empty() instead of null, and
     * count goes back to zero.
     */
    public RepeatedMessage clear() {
        this.count = 0;
        this.items = CdnListArrayReaderFactory.empty();
        return this;
    }

}
