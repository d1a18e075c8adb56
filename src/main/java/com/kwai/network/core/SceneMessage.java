/*
 * A protobuf message with six optional nested messages in fields 1 to 6 and no scalar fields.
 * mergeFrom reads tags until it meets 0 or a field skipField refuses. It creates each sub-message
 * the first time it appears and merges later occurrences into it, so several chunks of the same
 * field combine rather than replace each other. Nested drawing data is parsed by
 * DrawingConfig.mergeFrom.
 */
package com.kwai.network.core;

public final class SceneMessage extends ProtoMessage {

    /**
     * Shared zero-length array handed out by emptyArray, created lazily under ProtoUtils.lock.
     */
    public static volatile SceneMessage[] cachedArray;
    public ItemListMessage2 itemList;
    public TimelineMessage timeline;
    public ItemMessage item;
    public RepeatedMessage repeated;
    public ExtraMessage extra;
    public DrawingConfig drawing;

    public SceneMessage() {
        clear();
    }

    public static SceneMessage[] emptyArray() {
        if (cachedArray == null) {
            synchronized (ProtoUtils.lock) {
                if (cachedArray == null) {
                    cachedArray = new SceneMessage[0];
                }
            }
        }
        return cachedArray;
    }

    /**
     * Nulls every sub-message, so fields absent from the input read as null after parsing.
     */
    public SceneMessage clear() {
        itemList = null;
        timeline = null;
        item = null;
        repeated = null;
        extra = null;
        drawing = null;
        return this;
    }

    @Override
    public ProtoMessage mergeFrom(final ProtoInputStream input) {
        while (true) {
            int tag = input.readTag();
            // Tags 10, 18, 26, 34, 42 and 50 are fields 1 to 6 with the length-delimited wire
            // type, that is field times 8 plus 2.
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    if (itemList == null) {
                        itemList = new ItemListMessage2();
                    }
                    input.readMessage(itemList);
                    continue;
                }
                case 18: {
                    if (timeline == null) {
                        timeline = new TimelineMessage();
                    }
                    input.readMessage(timeline);
                    continue;
                }
                case 26: {
                    if (item == null) {
                        item = new ItemMessage();
                    }
                    input.readMessage(item);
                    continue;
                }
                case 34: {
                    if (repeated == null) {
                        repeated = new RepeatedMessage();
                    }
                    input.readMessage(repeated);
                    continue;
                }
                case 42: {
                    if (extra == null) {
                        extra = new ExtraMessage();
                    }
                    input.readMessage(extra);
                    continue;
                }
                case 50: {
                    if (drawing == null) {
                        drawing = new DrawingConfig();
                    }
                    input.readMessage(drawing);
                    continue;
                }
            }
            // Unknown fields are skipped; a false from skipField stops parsing.
            if (!input.skipField(tag)) {
                return this;
            }
        }
    }
}
