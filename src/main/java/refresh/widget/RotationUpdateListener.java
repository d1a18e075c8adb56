/*
 * On each animation frame, stores the animated float as the view's rotation in radians, derives a
 * degree value from it and requests a redraw.
 */
package refresh.widget;

import android.animation.ValueAnimator;

import com.kwai.library.widget.refresh.ShootRefreshView;

public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener { public final ShootRefreshView view;
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ShootRefreshView view = this.view;
        view.rotateRadians = (Float) valueAnimator.getAnimatedValue();
        // Halves the angle and flips its sign: an animated value of π gives -90 degrees.
        view.rotateDegrees = -(float) (Math.toDegrees(view.rotateRadians) / 2.0);
        view.invalidate();
    }

    public RotationUpdateListener(ShootRefreshView shootRefreshView) {
        view = shootRefreshView;
    }
}
