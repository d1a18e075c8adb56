package helper;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.library.widget.popup.common.Popup;

/**
 * A touch on the root outside the content view cancels the popup (type 2) when the builder allows
 * it; the touch is kept from the views below unless the popup lets it through.
 */
public class TouchListener implements View.OnTouchListener {
    public final Popup mPopup;

    public TouchListener(Popup popup) {
        mPopup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View content = mPopup.contentView;
        if (content == null) {
            return false;
        }
        Rect rect = new Rect();
        content.getHitRect(rect);
        boolean outside = !rect.contains((int) event.getX(), (int) event.getY());
        if (outside && event.getAction() == MotionEvent.ACTION_UP
                && mPopup.builder.cancelable && mPopup.builder.canceledOnTouchOutside) {
            mPopup.cancel(2);
        }
        return !mPopup.shouldInterceptTouch();
    }
}
