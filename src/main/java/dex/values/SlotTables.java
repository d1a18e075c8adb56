/*
 * Builds three parallel arrays indexed by slot number, each holding one code-address value per
 * table entry.
 */
package dex.values;

import dex.model.SlotEntry;
import dex.model.SlotSource;
import dex.model.SlotTable;
import dex.model.TypeRef;
import dex.model.TypedValue;

public final class SlotTables {
    public final CodeAddressValue[] constants;
    public final CodeAddressValue[] primaries;
    public final CodeAddressValue[] backups;

    public SlotTables(SlotSource source) {
        SlotTable table = source.table;
        // Arrays are sized by slotCount but filled by walking entries, so a slot with no entry
        // stays null. An entry whose slot is at least slotCount throws
        // ArrayIndexOutOfBoundsException.
        int size = table.slotCount();
        this.constants = new CodeAddressValue[size];
        this.primaries = new CodeAddressValue[size];
        this.backups = new CodeAddressValue[size];
        
        int tableSize = table.entries.length;
        for (int i = 0; i < tableSize; i++) {
            SlotEntry entry = table.entryAt(i);
            int slot = entry.slot;
            // The first value sets the constant's type, so each entry's values list must be
            // non-empty.
            TypedValue constVal = entry.values.get(0);
            
            this.constants[slot] = new CodeAddressValue(constVal.type);
            TypeRef retType = entry.signature().returnType;
            // Primaries and backups get separate objects of the same return type, so replacing one
            // array's element leaves the other unchanged.
            this.primaries[slot] = new CodeAddressValue(retType);
            this.backups[slot] = new CodeAddressValue(retType);
        }
    }
}
