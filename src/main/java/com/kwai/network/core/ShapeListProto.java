/*
 * Holds a list of ShapeProto messages and a mode decoded from protobuf wire format. mergeFrom
 * appends shapes to any already present rather than replacing them.
 */
package com.kwai.network.core;

public final class ShapeListProto extends ProtoMessage {
    public int mode = 0;
    public ShapeProto[] shapes = ShapeProto.emptyArray();

    public ShapeListProto() {
        clear();
    }

    public ShapeListProto clear() {
        this.shapes = ShapeProto.emptyArray();
        this.mode = 0;
        return this;
    }

    @Override
    public ShapeListProto mergeFrom(ProtoInputStream input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Tag 10 is field 1, length-delimited. b is the number of shape entries read in
                // this batch, and the new array grows by that count.
                int b = WireFormat.getRepeatedFieldArrayLength(input, 10);
                ShapeProto[] pbShapeArr = this.shapes;
                int length = pbShapeArr == null ? 0 : pbShapeArr.length;
                ShapeProto[] pbShapeArr2 = new ShapeProto[length + b];
                if (length != 0) {
                    System.arraycopy(pbShapeArr, 0, pbShapeArr2, 0, length);
                }
                // Each entry except the last is followed by reading the next tag, which belongs to
                // the next entry. The last entry is read alone so the outer loop reads the
                // following tag. With 2 existing shapes and b = 3, the array has 5 slots, filled
                // at indexes 2, 3 and 4.
                while (length < pbShapeArr2.length - 1) {
                    pbShapeArr2[length] = new ShapeProto();
                    input.readMessage(pbShapeArr2[length]);
                    input.readTag();
                    length++;
                }
                pbShapeArr2[length] = new ShapeProto();
                input.readMessage(pbShapeArr2[length]);
                this.shapes = pbShapeArr2;
            } else if (tag != 16) {
                if (!input.skipField(tag)) {
                    return this;
                }
            } else {
                int g = input.readInt32();
                // Mode values outside 0 to 3 are ignored.
                if (g == 0 || g == 1 || g == 2 || g == 3) {
                    this.mode = g;
                }
            }
        }
    }
}
