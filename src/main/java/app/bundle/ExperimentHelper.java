package app.bundle;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A bottom sheet's show animation: the view slides up from below its own height.
 */
public final class ExperimentHelper implements Function2<View, Animator.AnimatorListener, Unit> {
    public static final ExperimentHelper INSTANCE = new ExperimentHelper();

    @Override
    public Unit invoke(View view, Animator.AnimatorListener listener) {
        // Before the first layout the height is 0: the screen height stands in for it.
        float from = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, 0.0f);
        animator.setDuration(300L);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.addListener(listener);
        animator.start();
        return Unit.INSTANCE;
    }
}
