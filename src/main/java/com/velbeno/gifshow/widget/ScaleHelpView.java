/*
 * Animates its own scale on touch. A down event starts a shrink to PRESSED_SCALE and passes to the
 * children at once. Up and cancel events are held back instead: a copy goes to a
 * ScaleHelpEndListener on the scale-back animation, and dispatchEvent later delivers and recycles
 * it.
 */
package com.velbeno.gifshow.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame that shrinks a little while pressed and springs back on release; the release event
 * reaches the children when the spring-back ends.
 */
public class ScaleHelpView extends FrameLayout {
    public static final float PRESSED_SCALE = 0.95F;

    public ScaleHelpView(Context context) {
        super(context);
    }

    public ScaleHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animateScale(PRESSED_SCALE, null);
                // The down still reaches the children, so they can track the gesture while the
                // view shrinks.
                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The copy from obtain outlives this dispatch, and dispatchEvent recycles it once
                // it has been delivered.
                animateScale(1F, MotionEvent.obtain(event));
                // Returning true claims the release now, even though the children get it later.
                return true;
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    public void animateScale(float scale, MotionEvent endEvent) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, "scaleX", scale),
                ObjectAnimator.ofFloat(this, "scaleY", scale));
        // Both the shrink and the spring-back take 100 ms.
        set.setDuration(100L);
        if (endEvent != null) {
            set.addListener(new ScaleHelpEndListener(this, endEvent));
        }
        set.start();
    }

    /**
     * Hands a stored event to the children, then recycles it.
     */
    public void dispatchEvent(MotionEvent event) {
        // Calling super skips the override above, so a delivered release does not start another
        // scale animation or store another copy.
        super.dispatchTouchEvent(event);
        event.recycle();
    }
}
