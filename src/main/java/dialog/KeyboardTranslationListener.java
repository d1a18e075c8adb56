/*
 * Moves the dialog's content view up while the soft keyboard is showing and back when it hides.
 * DialogPopup registers it through a global layout listener.
 */
package dialog;

import com.kwai.library.widget.popup.common.KeyboardVisibilityUtils;

public class KeyboardTranslationListener implements KeyboardVisibilityUtils.OnKeyboardVisibilityListener {

    public final DialogPopup dialog;

    public KeyboardTranslationListener(DialogPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onKeyboardHide(int keyboardHeight) {
        dialog.contentView.setTranslationY(0.0f);
    }

    @Override
    public void onKeyboardShow(int keyboardHeight) {
        // Lift the dialog by half the keyboard height.
        dialog.contentView.setTranslationY((((float) (-(keyboardHeight >> 1)))));
    }
}
