package popupanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kwai.library.widget.popup.common.Popup;

/**
 * Listens to a popup's enter animation: auto dismiss is on while it runs, and goes off when it ends.
 */
public class DismissAnimationListener extends AnimatorListenerAdapter {
    public final Popup mPopup;

    public DismissAnimationListener(Popup popup) {
        mPopup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mPopup.setAutoDismiss(false);
    }
}
