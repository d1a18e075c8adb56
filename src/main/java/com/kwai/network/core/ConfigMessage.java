/*
 * Holds one decoded configuration message and fills it from a protobuf-style tag stream. reset
 * gives each array field the empty value from its element type, sets text to an empty string and
 * clears header, and the constructor calls reset. mergeFrom reads tags in a loop and sends each
 * known tag to one field. Repeated entries are appended to whatever the arrays already hold, so
 * merging twice adds entries instead of replacing them. Unknown tags are skipped, and the loop
 * ends on tag 0 or when a skip fails.
 */
package com.kwai.network.core;

/**
 * @Description 配置消息</br>
 */
public final class ConfigMessage extends ProtoModel {

    /**
     * Filled from tag 34; each entry is read as its own nested message and appended after any
     * existing entries.
     */
    public ExtraItem[] extras;
    /**
     * Filled from tag 42, appended one nested message per entry.
     */
    public StringListArrayReaderFactory[] logs;
    /**
     * Filled from tag 18, appended one nested message per entry.
     */
    public Slot[] slots;
    /**
     * Filled from tag 10 and merged into the existing instance rather than replaced.
     */
    public ConfigHeader header;
    /**
     * Filled from tag 50, appended one nested message per entry.
     */
    public EventItem[] events;
    /**
     * Filled from tag 58, appended one nested message per entry.
     */
    public ConfigItem[] configs;
    /**
     * Filled from tag 64, one value per tag, or from tag 66, many values in one length-prefixed
     * block; both forms append.
     */
    public int[] flags;
    /**
     * Filled from tag 26, appended one nested message per entry.
     */
    public KeyframeProto[] templates;
    /**
     * Set from tag 74; a later occurrence overwrites the earlier one.
     */
    public String text;

    /**
     * Starting from the reset state means a first merge appends to the arrays reset assigns, with
     * header still null.
     */
    public ConfigMessage() {
        reset();
    }

    /**
     * Returns this so calls can be chained. Because header goes back to null, the next tag 10
     * builds a new ConfigHeader instead of merging into the old one.
     */
    public ConfigMessage reset() {
        header = null;
        slots = Slot.emptyArray();
        templates = KeyframeProto.getCache();
        extras = ExtraItem.emptyArray();
        logs = StringListArrayReaderFactory.emptyArray();
        events = EventItem.emptyArray();
        configs = ConfigItem.emptyArray();
        flags = WireFormat.EMPTY_INTS;
        text = "";
        return this;
    }

    @Override
    public ProtoModel mergeFrom(ProtoInputStream input) {
        // Each pass reads one tag. The nested if chain works as a switch on it, and every branch
        // ends with continue so the next tag is read.
        while (true) {
            int i = input.readTag();
            // Tag 0 means the input, or the current pushed limit, has no more fields, and it
            // leaves the loop through the break below.
            if (i != 0) {
                if (i != 10) {
                    if (i != 18) {
                        if (i != 26) {
                            if (i != 34) {
                                if (i != 42) {
                                    if (i != 50) {
                                        if (i != 58) {
                                            if (i != 64) {
                                                if (i != 66) {
                                                    if (i != 74) {
                                                        // When skipField returns false, parsing stops and
                                                        // the message is returned as filled so far.
                                                        if (input.skipField(i))
                                                            continue;
                                                        return this;
                                                    }
                                                    this.text = input.readString();
                                                    continue;
                                                }
                                            } else {
                                                // getRepeatedFieldArrayLength gives the count of
                                                // back-to-back entries with this tag, including the
                                                // one just read, so the array is sized once. For
                                                // example, 2 existing flags and 3 new entries give a
                                                // length-5 array, with the old values copied into
                                                // slots 0 and 1.
                                                int j = WireFormat.getRepeatedFieldArrayLength(input, 64);
                                                if (this.flags == null) {
                                                    i = 0;
                                                } else {
                                                    i = this.flags.length;
                                                }
                                                int[] newFlags = new int[j + i];
                                                if (i != 0)
                                                    System.arraycopy(this.flags, 0, newFlags, 0, i);
                                                // The loop stops one short of the end. It consumes
                                                // the repeated tag between values but not after the
                                                // last value, so the outer readTag sees the next
                                                // field. With i starting at 2 and length 5, indices
                                                // 2 and 3 read a value and then a tag, and index 4
                                                // reads its value alone.
                                                while (i < newFlags.length - 1) {
                                                    newFlags[i] = input.readInt32();
                                                    input.readTag();
                                                    i++;
                                                }
                                                newFlags[i] = input.readInt32();
                                                this.flags = newFlags;
                                                continue;
                                            }
                                            // packed encoding: count the values first, then read them
                                            int j = input.pushLimit(input.readInt32());
                                            i = 0;
                                            // The start position is saved so that, after the
                                            // counting pass, the stream can rewind and decode the
                                            // same bytes again into an array of the right size.
                                            int k = input.getPosition();
                                            // The counting pass decodes and discards values until
                                            // the pushed limit is reached, so i ends as the number
                                            // of packed values.
                                            while (input.getBytesUntilLimit() > 0) {
                                                input.readInt32();
                                                i++;
                                            }
                                            input.rewindTo(k);
                                            if (this.flags == null) {
                                                k = 0;
                                            } else {
                                                k = this.flags.length;
                                            }
                                            int[] newFlags = new int[i + k];
                                            i = k;
                                            if (k != 0)
                                                System.arraycopy(this.flags, 0, newFlags, 0, k);
                                            while (i < newFlags.length) {
                                                newFlags[i] = input.readInt32();
                                                i++;
                                            }
                                            this.flags = newFlags;
                                            // The outer limit returned by pushLimit must be
                                            // restored here. Without it, every later read in this
                                            // message would stay capped at the end of the packed
                                            // block.
                                            input.currentLimit = j;
                                            input.recomputeLimit();
                                            continue;
                                        }
                                        // This is the append pattern used by every repeated
                                        // message field below. Size a new array as existing plus
                                        // incoming, copy the existing entries to the front, then
                                        // read the new entries after them.
                                        int j = WireFormat.getRepeatedFieldArrayLength(input, 58);
                                        if (this.configs == null) {
                                            i = 0;
                                        } else {
                                            i = this.configs.length;
                                        }
                                        ConfigItem[] newConfigs = new ConfigItem[j + i];
                                        if (i != 0)
                                            System.arraycopy(this.configs, 0, newConfigs, 0, i);
                                        // Each entry is read into a fresh object. The repeated tag
                                        // is consumed between entries but not after the last, so
                                        // the following field's tag is left for the outer loop.
                                        while (i < newConfigs.length - 1) {
                                            newConfigs[i] = new ConfigItem();
                                            input.readMessage(newConfigs[i]);
                                            input.readTag();
                                            i++;
                                        }
                                        newConfigs[i] = new ConfigItem();
                                        input.readMessage(newConfigs[i]);
                                        this.configs = newConfigs;
                                        continue;
                                    }
                                    // Same append pattern as configs, for events.
                                    int j = WireFormat.getRepeatedFieldArrayLength(input, 50);
                                    if (this.events == null) {
                                        i = 0;
                                    } else {
                                        i = this.events.length;
                                    }
                                    EventItem[] newEvents = new EventItem[j + i];
                                    if (i != 0)
                                        System.arraycopy(this.events, 0, newEvents, 0, i);
                                    while (i < newEvents.length - 1) {
                                        newEvents[i] = new EventItem();
                                        input.readMessage(newEvents[i]);
                                        input.readTag();
                                        i++;
                                    }
                                    newEvents[i] = new EventItem();
                                    input.readMessage(newEvents[i]);
                                    this.events = newEvents;
                                    continue;
                                }
                                // Same append pattern as configs, for logs.
                                int j = WireFormat.getRepeatedFieldArrayLength(input, 42);
                                if (this.logs == null) {
                                    i = 0;
                                } else {
                                    i = this.logs.length;
                                }
                                StringListArrayReaderFactory[] newLogs = new StringListArrayReaderFactory[j + i];
                                if (i != 0)
                                    System.arraycopy(this.logs, 0, newLogs, 0, i);
                                while (i < newLogs.length - 1) {
                                    newLogs[i] = new StringListArrayReaderFactory();
                                    input.readMessage(newLogs[i]);
                                    input.readTag();
                                    i++;
                                }
                                newLogs[i] = new StringListArrayReaderFactory();
                                input.readMessage(newLogs[i]);
                                this.logs = newLogs;
                                continue;
                            }
                            // Same append pattern as configs, for extras.
                            int j = WireFormat.getRepeatedFieldArrayLength(input, 34);
                            if (this.extras == null) {
                                i = 0;
                            } else {
                                i = this.extras.length;
                            }
                            ExtraItem[] newExtras = new ExtraItem[j + i];
                            if (i != 0)
                                System.arraycopy(this.extras, 0, newExtras, 0, i);
                            while (i < newExtras.length - 1) {
                                newExtras[i] = new ExtraItem();
                                input.readMessage(newExtras[i]);
                                input.readTag();
                                i++;
                            }
                            newExtras[i] = new ExtraItem();
                            input.readMessage(newExtras[i]);
                            this.extras = newExtras;
                            continue;
                        }
                        // Same append pattern as configs, for templates.
                        int j = WireFormat.getRepeatedFieldArrayLength(input, 26);
                        if (this.templates == null) {
                            i = 0;
                        } else {
                            i = this.templates.length;
                        }
                        KeyframeProto[] newTemplates = new KeyframeProto[j + i];
                        if (i != 0)
                            System.arraycopy(this.templates, 0, newTemplates, 0, i);
                        while (i < newTemplates.length - 1) {
                            newTemplates[i] = new KeyframeProto();
                            input.readMessage(newTemplates[i]);
                            input.readTag();
                            i++;
                        }
                        newTemplates[i] = new KeyframeProto();
                        input.readMessage(newTemplates[i]);
                        this.templates = newTemplates;
                        continue;
                    }
                    // Same append pattern as configs, for slots.
                    int j = WireFormat.getRepeatedFieldArrayLength(input, 18);
                    if (this.slots == null) {
                        i = 0;
                    } else {
                        i = this.slots.length;
                    }
                    Slot[] newSlots = new Slot[j + i];
                    if (i != 0)
                        System.arraycopy(this.slots, 0, newSlots, 0, i);
                    while (i < newSlots.length - 1) {
                        newSlots[i] = new Slot();
                        input.readMessage(newSlots[i]);
                        input.readTag();
                        i++;
                    }
                    newSlots[i] = new Slot();
                    input.readMessage(newSlots[i]);
                    this.slots = newSlots;
                    continue;
                }
                // A header is created only on first use or after reset; later tag 10 entries merge
                // into the same object.
                if (this.header == null)
                    this.header = new ConfigHeader();
                input.readMessage(this.header);
                continue;
            }
            break;
        }
        // Reached only through tag 0. Every exit path of the method returns this same instance.
        return this;
    }

}
