/*
 * Copies each animation frame's value into the view's progress field and requests a redraw. The
 * animator must produce Float values, or the cast fails.
 */
package refresh.widget;

import android.animation.ValueAnimator;

import com.kwai.library.widget.refresh.ShootRefreshView;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener { public final ShootRefreshView view;
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ShootRefreshView view = this.view;
        view.progress = (Float) valueAnimator.getAnimatedValue();
        view.invalidate();
    }

    public ProgressUpdateListener(ShootRefreshView shootRefreshView) {
        view = shootRefreshView;
    }
}
