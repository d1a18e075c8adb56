/*
 * Plays a sheet's hide animation as a Kotlin two-argument function, returning Unit as soon as the
 * animator has started.
 */
package app.bundle;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A bottom sheet's dismiss animation: the view slides down by its own height.
 */
public final class ResourceLoadInfo implements Function2<View, Animator.AnimatorListener, Unit> {
    public static final ResourceLoadInfo INSTANCE = new ResourceLoadInfo();

    @Override
    public Unit invoke(View view, Animator.AnimatorListener listener) {
        // Starts from the current offset, so a sheet that has already moved keeps going: at
        // translationY 100 and height 600 it runs from 100 to 600.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), view.getHeight());
        animator.setDuration(250L);
        animator.setInterpolator(new AccelerateInterpolator(1.5f));
        animator.addListener(listener);
        animator.start();
        return Unit.INSTANCE;
    }
}
