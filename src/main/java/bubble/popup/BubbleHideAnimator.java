/*
 * Hides a bubble view by fading it out and shrinking it to 80% over 240 ms with a decelerating
 * curve. The three property animations run together as one set, and the caller's listener is
 * attached so it sees the set end. The pivot is placed from the builder's bubble position just
 * before the set starts.
 */
package bubble.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.facebook.internal.f_2;
import com.kwai.library.widget.popup.bubble.Bubble;
import com.kwai.library.widget.popup.common.PopupInterface;

import kotlin.jvm.internal.Intrinsics;

public final class BubbleHideAnimator implements PopupInterface.AnimatorCallback {
    public final Bubble.Builder builder;

    public BubbleHideAnimator(Bubble.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void startAnimator(View view, Animator.AnimatorListener animatorListener) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Alpha goes from 1 to 0 while scale goes from 1.0 to 0.8, so the view ends invisible at
        // 80% size.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.8f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.8f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(240);
        // A factor of 1.5 slows the end of the motion more than the default of 1.0.
        animatorSet.setInterpolator(new DecelerateInterpolator(1.5f));
        animatorSet.addListener(animatorListener);

        BubbleSide bubblePosition = this.builder.bubblePosition;
        // Throws if the builder has no bubble position, before the animation starts.
        Intrinsics.checkNotNullExpressionValue(bubblePosition, "builder.bubblePosition");
        // The pivot must be set before start(), because the scale animators shrink the view around
        // it from the first frame.
        f_2.setPivotTowardHost(view, bubblePosition);
        animatorSet.start();
    }
}
