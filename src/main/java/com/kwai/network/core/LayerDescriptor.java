/*
 * A protobuf message holding a type limited to 0–13, an id, optional stroke, fill, gradient, text
 * and image sub-messages, and repeated child layers and frames. Child layers are LayerDescriptor
 * instances themselves, so mergeFrom recurses through readMessage for every nesting level. The
 * constructor calls clear, so a new instance starts with zeroes, nulls and shared empty arrays
 * before merging.
 */
package com.kwai.network.core;

public final class LayerDescriptor extends ProtoMessage {

    /**
     * The shared zero-length array returned by emptyArray, created once on the first request.
     */
    public static volatile LayerDescriptor[] cachedArray;
    public int type;
    public int id;
    public StrokeMessage stroke;
    public FillMessage fill;
    public GradientMessage gradient;
    public LayerDescriptor[] children;
    public TextMessage text;
    public ImageMessage image;
    public FrameMessage[] frames;

    public LayerDescriptor() {
        clear();
    }

    public static LayerDescriptor[] emptyArray() {
        // Double-checked creation under the shared ProtoUtils lock, so concurrent first calls
        // create only one array; the volatile field publishes it to other threads.
        if (cachedArray == null) {
            synchronized (ProtoUtils.lock) {
                if (cachedArray == null) {
                    cachedArray = new LayerDescriptor[0];
                }
            }
        }
        return cachedArray;
    }

    public LayerDescriptor clear() {
        type = 0;
        id = 0;
        stroke = null;
        fill = null;
        gradient = null;
        // Arrays reset to the shared empty instance rather than null, so a cleared message reports
        // a length of zero.
        children = LayerDescriptor.emptyArray();
        text = null;
        image = null;
        frames = FrameMessage.emptyArray();
        return this;
    }

    @Override
    public ProtoMessage mergeFrom(final ProtoInputStream input) {
        while (true) {
            // Tags are field number times 8 plus wire type: 8 and 16 are varint fields 1 and 2,
            // and 26 through 82 are length-delimited fields 3 to 10. A tag of 0 ends the input.
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    int value = input.readInt32();
                    // Types 0 to 13 are accepted; any other value is consumed and ignored, keeping
                    // the previous type.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13: {
                            type = value;
                            continue;
                        }
                    }
                    continue;
                }
                case 16: {
                    id = input.readInt32();
                    continue;
                }
                case 26: {
                    // Singular sub-messages are created the first time they appear and merged into
                    // on later occurrences.
                    if (stroke == null) {
                        stroke = new StrokeMessage();
                    }
                    input.readMessage(stroke);
                    continue;
                }
                case 34: {
                    if (fill == null) {
                        fill = new FillMessage();
                    }
                    input.readMessage(fill);
                    continue;
                }
                case 42: {
                    if (gradient == null) {
                        gradient = new GradientMessage();
                    }
                    input.readMessage(gradient);
                    continue;
                }
                case 50: {
                    // Appends to whatever children already exist. Example: 1 existing child and 2
                    // in the run give 3 slots. Slot 1 is read, then readTag consumes the repeated
                    // tag. Slot 2 is read without it, so the outer loop fetches the next tag.
                    int arrLen = WireFormat.getRepeatedFieldArrayLength(input, 50);
                    int i = children == null ? 0 : children.length;
                    LayerDescriptor[] newArray = new LayerDescriptor[i + arrLen];
                    if (i != 0) {
                        System.arraycopy(children, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LayerDescriptor();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new LayerDescriptor();
                    input.readMessage(newArray[i]);
                    children = newArray;
                    continue;
                }
                case 58: {
                    // Field 7 is read as bytes and discarded, which keeps the stream aligned
                    // without storing anything.
                    input.readBytes();
                    continue;
                }
                case 66: {
                    if (text == null) {
                        text = new TextMessage();
                    }
                    input.readMessage(text);
                    continue;
                }
                case 74: {
                    if (image == null) {
                        image = new ImageMessage();
                    }
                    input.readMessage(image);
                    continue;
                }
                case 82: {
                    // Frames use the same append-and-read pattern as children.
                    int arrLen = WireFormat.getRepeatedFieldArrayLength(input, 82);
                    int i = frames == null ? 0 : frames.length;
                    FrameMessage[] newArray = new FrameMessage[i + arrLen];
                    if (i != 0) {
                        System.arraycopy(frames, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new FrameMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new FrameMessage();
                    input.readMessage(newArray[i]);
                    frames = newArray;
                    continue;
                }
            }
            // Unrecognized tags are skipped; a false result from skipField ends parsing and
            // returns what was read.
            if (!input.skipField(tag)) {
                return this;
            }
        }
    }
}
