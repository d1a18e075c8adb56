/*
 * Implements each callback of Fresco's AnimationListener as an empty method. A subclass can then
 * override only the callbacks it needs and ignore start, stop, reset, repeat and per-frame events.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.view;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;

public class MiniGameDefaultAnimationListener implements AnimationListener {
    @Override
    public void onAnimationStart(AnimatedDrawable2 drawable) {

    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 drawable) {

    }

    @Override
    public void onAnimationReset(AnimatedDrawable2 drawable) {

    }

    @Override
    public void onAnimationRepeat(AnimatedDrawable2 drawable) {

    }

    @Override
    public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {

    }
}
