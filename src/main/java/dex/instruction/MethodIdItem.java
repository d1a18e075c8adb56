/*
 * Method reference entry: besides what ReferenceItem adds, it interns the method's prototype into
 * protoIds and reports that prototype's index under the label proto_idx.
 */
package dex.instruction;

import constants.MethodRefConstant;

public final class MethodIdItem extends ReferenceItem {
    public MethodIdItem(MethodRefConstant method) {
        super(method);
    }

    @Override
    public ItemType getItemType() {
        return ItemType.TYPE_METHOD_ID_ITEM;
    }

    @Override
    public String getLabel() {
        return "proto_idx";
    }

    @Override
    public void addContents(SessionPageInfo file) {
        // Interning the prototype here makes it available to the protoIds.indexOf lookup in
        // getIndex.
        super.addContents(file);
        file.protoIds.intern(((MethodRefConstant) constant).prototype);
    }

    @Override
    public int getIndex(SessionPageInfo file) {
        return file.protoIds.indexOf(((MethodRefConstant) constant).prototype);
    }
}
