package helper;

import android.view.KeyEvent;
import android.view.View;

import com.kwai.library.widget.popup.common.Popup;

/**
 * Back on a cancelable popup cancels it (type 1); other keys pass on.
 */
public class KeyListener implements View.OnKeyListener {
    public final Popup mPopup;

    public KeyListener(Popup popup) {
        mPopup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes every back event while the popup shows, so back reaches no other handler then.
        if (keyCode != KeyEvent.KEYCODE_BACK || !mPopup.isShowing) {
            return false;
        }
        // Cancels only on ACTION_UP, so one press cancels once; a popup that is not cancelable
        // still swallows back.
        if (event.getAction() == KeyEvent.ACTION_UP && mPopup.builder.cancelable) {
            mPopup.cancel(1);
        }
        return true;
    }
}
