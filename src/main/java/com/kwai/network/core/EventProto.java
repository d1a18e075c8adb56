/*
 * Protocol-buffer message read field by field from a ProtoInputStream, with three nested repeated
 * message types. Every clear resets fields to empty strings, zero, false, null or shared empty
 * arrays, and each constructor calls it. Each mergeFrom reads tags until a zero tag or a field it
 * cannot skip. Along the way it overwrites scalar fields, merges into sub-messages it creates on
 * demand, and appends repeated elements to the existing arrays. Integer fields with a fixed set of
 * accepted values drop anything outside that set.
 */
package com.kwai.network.core;

public final class EventProto extends ProtoMessage {
    public FloatPairMessage end;
    public boolean enabled;
    public Range extra;
    public FloatPairMessage point;
    public KeyItem[] keyItems;
    public Range range;
    public String name;
    public Tag[] tags;
    public int mode;
    public NameValue[] nameValues;
    public int star;

    /**
     * String pair read from fields 1 and 2 of an embedded message.
     */
    public static final class KeyItem extends ProtoMessage {
        public static volatile KeyItem[] EMPTY_ARRAY;
        public String key;
        public String value;

        /**
         * Lazily creates one zero-length array under ProtoUtils.lock. The volatile field and the
         * second null check inside the lock mean concurrent first callers all receive the same
         * instance, which EventProto.clear uses as the default for keyItems.
         */
        public static KeyItem[] emptyArray() {
            if (EMPTY_ARRAY == null) {
                synchronized (ProtoUtils.lock) {
                    if (EMPTY_ARRAY == null) {
                        EMPTY_ARRAY = new KeyItem[0];
                    }
                }
            }
            return EMPTY_ARRAY;
        }

        public KeyItem clear() {
            this.key = "";
            this.value = "";
            return this;
        }

        public KeyItem() {
            clear();
        }

        /**
         * readTag returning 0 marks the end of this message's input. Tag 10 is field 1 with the
         * length-delimited wire type and goes to key; 18 is field 2 and goes to value.
         */
        @Override
        public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) {
            while (true) {
                int fieldTag = protoInputStream.readTag();
                if (fieldTag == 0) {
                    return this;
                }
                if (fieldTag == 10) {
                    this.key = protoInputStream.readString();
                } else if (fieldTag == 18) {
                    this.value = protoInputStream.readString();
                } else if (!protoInputStream.skipField(fieldTag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Same layout and parsing as KeyItem, with the pair stored as name and value.
     */
    public static final class NameValue extends ProtoMessage {
        public static volatile NameValue[] EMPTY_ARRAY;
        public String name;
        public String value;

        /**
         * Shared zero-length array, created once under the same lock used by the other emptyArray
         * methods.
         */
        public static NameValue[] emptyArray() {
            if (EMPTY_ARRAY == null) {
                synchronized (ProtoUtils.lock) {
                    if (EMPTY_ARRAY == null) {
                        EMPTY_ARRAY = new NameValue[0];
                    }
                }
            }
            return EMPTY_ARRAY;
        }

        public NameValue clear() {
            this.name = "";
            this.value = "";
            return this;
        }

        public NameValue() {
            clear();
        }

        @Override
        public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) {
            while (true) {
                int fieldTag = protoInputStream.readTag();
                if (fieldTag == 0) {
                    return this;
                }
                if (fieldTag == 10) {
                    this.name = protoInputStream.readString();
                } else if (fieldTag == 18) {
                    this.value = protoInputStream.readString();
                } else if (!protoInputStream.skipField(fieldTag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds a tag string from field 2 and a repeated string list from field 1.
     */
    public static final class Tag extends ProtoMessage {
        public static volatile Tag[] EMPTY_ARRAY;
        public String[] items;
        public String tag;

        public static Tag[] emptyArray() {
            if (EMPTY_ARRAY == null) {
                synchronized (ProtoUtils.lock) {
                    if (EMPTY_ARRAY == null) {
                        EMPTY_ARRAY = new Tag[0];
                    }
                }
            }
            return EMPTY_ARRAY;
        }

        public Tag clear() {
            this.items = WireFormat.EMPTY_STRING_ARRAY;
            this.tag = "";
            return this;
        }

        public Tag() {
            clear();
        }

        @Override
        public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) {
            while (true) {
                int fieldTag = protoInputStream.readTag();
                if (fieldTag == 0) {
                    return this;
                }
                if (fieldTag == 10) {
                    // The new array holds the old items plus the counted run of consecutive
                    // field-1 entries. For example, 2 existing items and 3 new entries give length
                    // 5: indices 2 and 3 are read in the loop and index 4 after it.
                    int arrayLength = WireFormat.getRepeatedFieldArrayLength(protoInputStream, 10);
                    String[] oldItems = this.items;
                    int length = oldItems == null ? 0 : oldItems.length;
                    String[] newItems = new String[arrayLength + length];
                    if (length != 0) {
                        System.arraycopy(oldItems, 0, newItems, 0, length);
                    }
                    // readTag here consumes the repeated tag in front of each following element.
                    // The last element is read after the loop, so the tag that follows it is left
                    // for the outer readTag.
                    while (length < newItems.length - 1) {
                        newItems[length] = protoInputStream.readString();
                        protoInputStream.readTag();
                        length++;
                    }
                    newItems[length] = protoInputStream.readString();
                    this.items = newItems;
                } else if (fieldTag == 18) {
                    this.tag = protoInputStream.readString();
                } else if (!protoInputStream.skipField(fieldTag)) {
                    return this;
                }
            }
        }
    }

    public EventProto() {
        clear();
    }

    /**
     * Sub-messages become null and are created only when their field appears. Repeated fields
     * point at the shared empty arrays, so appending never has to handle null.
     */
    public EventProto clear() {
        this.name = "";
        this.end = null;
        this.point = null;
        this.range = null;
        this.star = 0;
        this.extra = null;
        this.keyItems = KeyItem.emptyArray();
        this.nameValues = NameValue.emptyArray();
        this.mode = 0;
        this.enabled = false;
        this.tags = Tag.emptyArray();
        return this;
    }

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream protoInputStream) {
        while (true) {
            int fieldTag = protoInputStream.readTag();
            if (fieldTag == 0) {
                return this;
            }
            // A repeated occurrence of a scalar field such as name overwrites the earlier value,
            // while sub-messages merge and repeated fields append.
            if (fieldTag == 10) {
                this.name = protoInputStream.readString();
            } else {
                // The nested else branches below handle, from the innermost outward, tag 34 into
                // range, 26 into point and 18 into end.
                if (fieldTag != 18) {
                    if (fieldTag != 26) {
                        if (fieldTag != 34) {
                            // Tag 40 is field 5 as a varint. Only 0, 1 and 2 are kept; any other
                            // number is consumed and star keeps its previous value.
                            if (fieldTag == 40) {
                                int value = protoInputStream.readInt32();
                                if (value == 0 || value == 1 || value == 2) {
                                    this.star = value;
                                }
                            } else if (fieldTag == 50) {
                                // extra is a second Range, separate from range. A repeat of this
                                // field merges into the existing object instead of replacing it.
                                if (this.extra == null) {
                                    this.extra = new Range();
                                }
                                protoInputStream.readMessage(this.extra);
                            } else if (fieldTag == 58) {
                                // The new array holds the old elements followed by arrayLength new
                                // ones, each created empty and then filled by readMessage. The tag
                                // handling matches Tag.items.
                                int arrayLength = WireFormat.getRepeatedFieldArrayLength(protoInputStream, 58);
                                KeyItem[] oldKeyItems = this.keyItems;
                                int length = oldKeyItems == null ? 0 : oldKeyItems.length;
                                KeyItem[] newKeyItems = new KeyItem[arrayLength + length];
                                if (length != 0) {
                                    System.arraycopy(oldKeyItems, 0, newKeyItems, 0, length);
                                }
                                while (length < newKeyItems.length - 1) {
                                    KeyItem keyItem = new KeyItem();
                                    newKeyItems[length] = keyItem;
                                    protoInputStream.readMessage(keyItem);
                                    protoInputStream.readTag();
                                    length++;
                                }
                                KeyItem lastKeyItem = new KeyItem();
                                newKeyItems[length] = lastKeyItem;
                                protoInputStream.readMessage(lastKeyItem);
                                this.keyItems = newKeyItems;
                            } else if (fieldTag == 66) {
                                // Same append pattern as keyItems, applied to nameValues.
                                int arrayLength2 = WireFormat.getRepeatedFieldArrayLength(protoInputStream, 66);
                                NameValue[] oldNameValues = this.nameValues;
                                int length2 = oldNameValues == null ? 0 : oldNameValues.length;
                                NameValue[] newNameValues = new NameValue[arrayLength2 + length2];
                                if (length2 != 0) {
                                    System.arraycopy(oldNameValues, 0, newNameValues, 0, length2);
                                }
                                while (length2 < newNameValues.length - 1) {
                                    NameValue nameValue = new NameValue();
                                    newNameValues[length2] = nameValue;
                                    protoInputStream.readMessage(nameValue);
                                    protoInputStream.readTag();
                                    length2++;
                                }
                                NameValue lastNameValue = new NameValue();
                                newNameValues[length2] = lastNameValue;
                                protoInputStream.readMessage(lastNameValue);
                                this.nameValues = newNameValues;
                            } else if (fieldTag == 72) {
                                // Only 0 through 6 are stored. Any other value falls past the
                                // switch and the loop continues with mode unchanged.
                                int modeValue = protoInputStream.readInt32();
                                switch (modeValue) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        this.mode = modeValue;
                                        continue;
                                }
                            } else if (fieldTag == 80) {
                                this.enabled = protoInputStream.readBool();
                            } else if (fieldTag == 90) {
                                // Same append pattern for tags, with each element a new Tag filled
                                // by readMessage.
                                int arrayLength3 = WireFormat.getRepeatedFieldArrayLength(protoInputStream, 90);
                                Tag[] oldTags = this.tags;
                                int length3 = oldTags == null ? 0 : oldTags.length;
                                Tag[] newTags = new Tag[arrayLength3 + length3];
                                if (length3 != 0) {
                                    System.arraycopy(oldTags, 0, newTags, 0, length3);
                                }
                                while (length3 < newTags.length - 1) {
                                    Tag tag = new Tag();
                                    newTags[length3] = tag;
                                    protoInputStream.readMessage(tag);
                                    protoInputStream.readTag();
                                    length3++;
                                }
                                Tag lastTag = new Tag();
                                newTags[length3] = lastTag;
                                protoInputStream.readMessage(lastTag);
                                this.tags = newTags;
                            } else if (!protoInputStream.skipField(fieldTag)) {
                                return this;
                            }
                        } else {
                            // Tag 34, field 4: range is created on first use and merged into
                            // afterwards.
                            if (this.range == null) {
                                this.range = new Range();
                            }
                            protoInputStream.readMessage(this.range);
                        }
                    } else {
                        // Tag 26, field 3: point is created on first use and merged into
                        // afterwards.
                        if (this.point == null) {
                            this.point = new FloatPairMessage();
                        }
                        protoInputStream.readMessage(this.point);
                    }
                } else {
                    // Tag 18, field 2: end is created on first use and merged into afterwards.
                    if (this.end == null) {
                        this.end = new FloatPairMessage();
                    }
                    protoInputStream.readMessage(this.end);
                }
            }
        }
    }
}
