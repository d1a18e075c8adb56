/*
 * Declares a default RecordItem factory and a second one keyed by a type and an icon value.
 */
package records;

import recorditem.RecordItem;

public interface RecordCreator {

    RecordItem create();

    RecordItem createRecordFor(String type, int innerIcon);
}
