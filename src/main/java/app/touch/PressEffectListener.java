package app.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a view while it is pressed and restores it when the touch ends; the touch still goes on
 * to the view's click handling. One shared instance, under the names its callers read.
 */
public final class PressEffectListener implements View.OnTouchListener {
    public static final PressEffectListener INSTANCE = new PressEffectListener();
    public static final PressEffectListener DEFAULT = INSTANCE;
    public static final PressEffectListener instance = INSTANCE;

    private static final float PRESSED_ALPHA = 0.5f;

    private PressEffectListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(PRESSED_ALPHA);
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
}
