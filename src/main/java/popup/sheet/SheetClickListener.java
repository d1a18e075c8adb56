/*
 * Callback for the sheet's bottom button; it receives the SheetDialog and the clicked view.
 */
package popup.sheet;

import android.view.View;

public interface SheetClickListener {
    void onClick(SheetDialog sheet, View view);
}
