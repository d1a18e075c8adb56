/*
 * create always builds RecordItem(6), while createRecordFor builds the item from innerIcon alone.
 */
package records;

import recorditem.RecordItem;

public class RecordFactory implements RecordCreator{

    @Override
    public RecordItem create() {
        return new RecordItem(6);
    }

    @Override
    public RecordItem createRecordFor(String type, int innerIcon) {
        return new RecordItem(innerIcon);
    }
}
