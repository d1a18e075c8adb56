/*
 * Text watcher for the dialog's input field, attached in onPopupCreate. On every change it asks
 * the dialog to re-evaluate whether the positive button is enabled, so an empty input can disable
 * it when the builder's enablePositive is false.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class InputTextWatcher implements TextWatcher {

    public final DialogPopup dialog;
    public final DialogPopup.DialogPopupBuilder builder;

    public InputTextWatcher(DialogPopup dialog, DialogPopup.DialogPopupBuilder builder, boolean canSelectAll, View clearView) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        dialog.updatePositiveEnabled(text);
        builder.getClass();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
