/*
 * Fixed-size list of instructions, read back as ProtoModel through getInsn.
 */
package dex.code;

import collect.FixedSizeList;

public final class InsnList extends FixedSizeList {
    public ProtoModel getInsn(int i) {
        return (ProtoModel) get(i);
    }

    public InsnList(int i) {
        super(i);
    }
}
