/*
 * A protobuf message holding an id, a mode limited to 0–2, an optional nested ShapeListProto and a
 * growable array of PublishConfig entries. The constructor calls clear, so a new instance holds
 * zeroes, null and an empty array before mergeFrom fills it from a ProtoInputStream.
 */
package com.kwai.network.core;

public final class DrawingConfig extends ProtoMessage {

    public int id;
    public int mode;
    public ShapeListProto shapes;
    public PublishConfig[] publishConfigs;

    public DrawingConfig() {
        clear();
    }

    public DrawingConfig clear() {
        id = 0;
        mode = 0;
        shapes = null;
        publishConfigs = PublishConfig.emptyArray();
        return this;
    }

    @Override
    public ProtoMessage mergeFrom(final ProtoInputStream input) {
        // Tags are field number times 8 plus wire type: 8 and 16 are varint fields 1 and 2, and 26
        // and 34 are length-delimited fields 3 and 4. A tag of 0 ends the input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    id = input.readInt32();
                    continue;
                }
                case 16: {
                    int value = input.readInt32();
                    // A value outside 0–2 is consumed and dropped, leaving mode at its previous
                    // value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2: {
                            mode = value;
                            continue;
                        }
                    }
                    continue;
                }
                case 26: {
                    // A repeated occurrence merges into the existing nested message instead of
                    // replacing it.
                    if (shapes == null) {
                        shapes = new ShapeListProto();
                    }
                    input.readMessage(shapes);
                    continue;
                }
                case 34: {
                    // Example: with 2 configs already held and arrLen 3, the new array has 5
                    // slots. Slots 2 and 3 are each followed by readTag to consume the next tag of
                    // the run. Slot 4 is read without it, so the outer loop reads the following
                    // tag.
                    int arrLen = WireFormat.getRepeatedFieldArrayLength(input, 34);
                    int i = publishConfigs == null ? 0 : publishConfigs.length;
                    PublishConfig[] newArray = new PublishConfig[i + arrLen];
                    if (i != 0) {
                        System.arraycopy(publishConfigs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PublishConfig();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new PublishConfig();
                    input.readMessage(newArray[i]);
                    publishConfigs = newArray;
                    continue;
                }
            }
            // Unknown tags are skipped; when skipField reports false, parsing stops with whatever
            // has been read.
            if (!input.skipField(tag)) {
                return this;
            }
        }
    }
}
