package com.kwai.network.core;

/**
 * The pivot of a scale animation on one axis, as the template's animation message carries it.
 */
public final class PivotPoint extends ProtoModel {
    public float value;

    @Override
    public ProtoModel readFrom(ProtoInputStream input) throws ProtoParseException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 13) {
                this.value = Float.intBitsToFloat(input.readFixed32());
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }
}
