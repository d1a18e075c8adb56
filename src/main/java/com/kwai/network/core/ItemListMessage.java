/*
 * Parses a protobuf-style message holding a repeated list of Item entries, each with optional
 * primary and secondary LayerDescriptor sub-messages. mergeFrom reads tags until it gets 0 or a
 * field it cannot skip, appending items to any already held. Item.mergeFrom fills its two
 * descriptors and reads past other known fields without keeping them. Cleared state uses one
 * lazily created shared empty array.
 */
package com.kwai.network.core;

public final class ItemListMessage extends ProtoModel {

    public Item[] items;

    public ItemListMessage() {
        clear();
    }

    public ItemListMessage clear() {
        items = Item.emptyItems();
        return this;
    }

    @Override
    public ProtoModel mergeFrom(ProtoInputStream protoInputStream) {
        while (true) {
            int tag = protoInputStream.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 10) {
                int repeated = WireFormat.getRepeatedFieldArrayLength(protoInputStream, 10);
                // Merging appends rather than replaces: for example, 2 held items and a run of 3
                // give a new 5-slot array with the old 2 copied into slots 0 and 1.
                Item[] items = this.items;
                int length = items == null ? 0 : items.length;
                int i = repeated + length;
                Item[] itemArr = new Item[i];
                if (length != 0) {
                    System.arraycopy(items, 0, itemArr, 0, length);
                }
                // Every item but the last is followed by readTag to consume the next element's
                // tag; the last is left for the outer loop's readTag, so in the example slots 2
                // and 3 read a tag afterwards and slot 4 does not.
                while (length < i - 1) {
                    itemArr[length] = new Item();
                    protoInputStream.readMessage(itemArr[length]);
                    protoInputStream.readTag();
                    length++;
                }
                itemArr[length] = new Item();
                protoInputStream.readMessage(itemArr[length]);
                this.items = itemArr;
            } else if (!protoInputStream.skipField(tag)) {
                break;
            }
        }
        return this;
    }

    public static final class Item extends ProtoModel {

        public static volatile Item[] EMPTY_ITEMS;
        public LayerDescriptor primary;
        public LayerDescriptor secondary;

        public Item() {
            clear();
        }

        public static Item[] emptyItems() {
            // Double-checked locking on the volatile field lets all callers share one zero-length
            // array, created under ProtoUtils.lock at most once.
            if (EMPTY_ITEMS == null) {
                synchronized (ProtoUtils.lock) {
                    if (EMPTY_ITEMS == null) {
                        EMPTY_ITEMS = new Item[0];
                    }
                }
            }
            return EMPTY_ITEMS;
        }

        public Item clear() {
            primary = null;
            secondary = null;
            return this;
        }

        @Override
        public ProtoModel mergeFrom(ProtoInputStream protoInputStream) throws ProtoParseException {
            while (true) {
                int tag = protoInputStream.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 16 && tag != 24) {
                            if (tag == 34) {
                                // A repeated descriptor tag reads into the existing object rather
                                // than allocating a new one.
                                if (secondary == null) {
                                    secondary = new LayerDescriptor();
                                }
                                protoInputStream.readMessage(secondary);
                                continue;
                            } else if (tag == 45 || tag == 53) {
                                // Tags 45 and 53 are read as floats and the values discarded.
                                Float.intBitsToFloat(protoInputStream.readFixed32());
                                continue;
                            } else if (tag != 56) {
                                if (!protoInputStream.skipField(tag)) {
                                    break;
                                }
                                continue;
                            }
                        }
                        // Tags 16, 24 and 56 carry varints that are read and discarded.
                        protoInputStream.skipVarint();
                    } else {
                        if (primary == null) {
                            primary = new LayerDescriptor();
                        }
                        protoInputStream.readMessage(primary);
                    }
                } else {
                    return this;
                }
            }
            return this;
        }
    }
}
