package com.velbeno.gifshow.minigame.tellefen.gametask.view;

import android.graphics.drawable.Drawable;
import com.facebook.fresco.animation.drawable.AnimationListener;

/**
 * No-op AnimationListener. Extend it and override only the callbacks you need, rather than
 * implementing all six.
 */
public class MiniGameDefaultAnimationListener implements AnimationListener {
    @Override
    public void onAnimationStart(Drawable drawable) {

    }

    @Override
    public void onAnimationStop(Drawable drawable) {

    }

    @Override
    public void onAnimationReset(Drawable drawable) {

    }

    @Override
    public void onAnimationRepeat(Drawable drawable) {

    }

    @Override
    public void onAnimationFrame(Drawable drawable, int frameNumber) {

    }

    @Override
    public void onAnimationLoaded() {

    }
}
