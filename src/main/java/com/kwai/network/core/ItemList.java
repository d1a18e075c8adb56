/*
 * A protobuf message with an optional LayerDescriptor header (field 1) and repeated Item entries
 * (field 2). Each Item holds an int kind and a nested LayerConfig. Both readFrom methods read tags
 * until tag 0 or a field that cannot be skipped. They merge nested messages into objects that
 * already exist and append items to those already held. Each constructor calls clear, and empty
 * item lists share one lazily created zero-length array.
 */
package com.kwai.network.core;

public final class ItemList extends ProtoModel {
    public LayerDescriptor header;
    public Item[] items;


    @Override
    public ProtoModel readFrom(ProtoInputStream input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.header == null) {
                    this.header = new LayerDescriptor();
                }
                input.readMessage(this.header);
            } else if (tag == 18) {
                // For example, 2 held items and 3 repeated entries give an array of 5. Indices 2
                // and 3 are read in the loop, each followed by reading the next tag-18. Index 4 is
                // read last, so the tag after it is left to the outer loop.
                int repeated = WireFormat.getRepeatedFieldArrayLength(input, 18);
                Item[] oldItems = this.items;
                int length = oldItems == null ? 0 : oldItems.length;
                int total = repeated + length;
                Item[] newItems = new Item[total];
                if (length != 0) {
                    System.arraycopy(oldItems, 0, newItems, 0, length);
                }
                while (length < total - 1) {
                    newItems[length] = new Item();
                    input.readMessage(newItems[length]);
                    input.readTag();
                    length++;
                }
                newItems[length] = new Item();
                input.readMessage(newItems[length]);
                this.items = newItems;
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }


    public static final class Item extends ProtoModel {
        public int kind;
        public LayerConfig detail;
        public static volatile Item[] EMPTY;


        @Override
        public ProtoModel readFrom(ProtoInputStream input) {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.kind = input.readInt32();
                } else if (tag == 18) {
                    // Reusing an existing detail means a repeated field 2 is merged into one
                    // LayerConfig rather than replacing it.
                    if (this.detail == null) {
                        this.detail = new LayerConfig();
                    }
                    input.readMessage(this.detail);
                } else if (!input.skipField(tag)) {
                    return this;
                }
            }
        }


        public Item() {
            clear();
        }


        public static Item[] emptyArray() {
            // The volatile field and the second null check under the shared lock make every caller
            // get the same zero-length array.
            if (EMPTY == null) {
                synchronized (ProtoUtils.lock) {
                    if (EMPTY == null) {
                        EMPTY = new Item[0];
                    }
                }
            }
            return EMPTY;
        }


        public Item clear() {
            this.kind = 0;
            this.detail = null;
            return this;
        }
    }


    public ItemList() {
        clear();
    }


    public ItemList clear() {
        this.header = null;
        this.items = Item.emptyArray();
        return this;
    }
}
