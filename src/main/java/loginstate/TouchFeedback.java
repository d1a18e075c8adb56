package loginstate;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for the login sheet's channel items: the item is dimmed while a finger is down
 * and restored on release or cancel. The touch is not consumed, so clicks still arrive.
 */
public final class TouchFeedback {

    public static final View.OnTouchListener LISTENER = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    view.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.setAlpha(1f);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    private TouchFeedback() {
    }
}
