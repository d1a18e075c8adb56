/*
 * Shows a bubble view by fading it in from transparent while it grows from 80% to full size over
 * 300 ms. The three property animations run together as one set, with an overshooting curve and
 * the caller's listener attached. The pivot is placed from the builder's bubble position before
 * the set starts.
 */
package bubble.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.facebook.internal.f_2;
import com.kwai.library.widget.popup.bubble.Bubble;
import com.kwai.library.widget.popup.common.PopupInterface;

import kotlin.jvm.internal.Intrinsics;

public final class BubbleShowAnimator implements PopupInterface.AnimatorCallback {
    public final Bubble.Builder builder;


    public BubbleShowAnimator(Bubble.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void startAnimator(View view, Animator.AnimatorListener animatorListener) {
        Intrinsics.checkNotNullParameter(view, "view");

        // These start values mirror the end values of BubbleHideAnimator, so the view enters from
        // the same state the hide leaves it in.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1.0f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(300);
        // A tension of 1.74 makes the scale pass beyond 1.0 briefly and then settle back, giving a
        // small bounce.
        animatorSet.setInterpolator(new OvershootInterpolator(1.74f));
        animatorSet.addListener(animatorListener);

        BubbleSide bubblePosition = this.builder.bubblePosition;
        // Throws if the builder has no bubble position, before the animation starts.
        Intrinsics.checkNotNullExpressionValue(bubblePosition, "builder.bubblePosition");
        // The pivot is placed before start(), so growth is centred on that point from the first
        // frame.
        f_2.setPivotTowardHost(view, bubblePosition);
        animatorSet.start();
    }
}
