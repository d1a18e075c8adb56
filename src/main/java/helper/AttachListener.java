package helper;

import android.view.View;

import com.kwai.library.widget.popup.common.Popup;

/**
 * A root that leaves its window while the popup still shows (its activity went away) takes the
 * popup with it, without the out animation.
 */
public class AttachListener implements View.OnAttachStateChangeListener {
    public final Popup mPopup;

    public AttachListener(Popup popup) {
        mPopup = popup;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        if (mPopup.isShowing) {
            mPopup.dismiss(-1);
        }
    }
}
