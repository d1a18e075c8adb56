/*
 * Callback receiving the sheet, the clicked view and an int index; SheetBuilder holds one as
 * indexedClickListener.
 */
package popup.sheet;

import android.view.View;

public interface SheetIndexedClickListener {
    void onClick(SheetDialog sheet, View view, int index);
}
