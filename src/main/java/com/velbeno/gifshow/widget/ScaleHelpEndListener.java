package com.velbeno.gifshow.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;

/**
 * Replays the stored event on the view when the animation ends. That also happens when the
 * animation is cancelled.
 */
public class ScaleHelpEndListener extends AnimatorListenerAdapter {

    /**
     * The view.
     */
    public final ScaleHelpView view;

    /**
     * The finishing event.
     */
    public final MotionEvent event;

    @Override
    public void onAnimationEnd(Animator animator) {
        // The event is kept by reference, so it must stay unrecycled until then.
        view.dispatchEvent(event);
    }

    /**
     * Creates the listener.
     *
     * @param view  the view.
     * @param event the finishing event.
     */
    public ScaleHelpEndListener(ScaleHelpView view, MotionEvent event) {
        this.view = view;
        this.event = event;
    }
}
