package animation;

import android.animation.Animator;
import android.view.View;

import com.kwai.library.widget.popup.common.PopupInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A popup's show or dismiss animation given as a function of the view and the listener that
 * must hear its end.
 */
public final class PopupAnimation implements PopupInterface.AnimatorCallback {
    public final Function2<View, Animator.AnimatorListener, Unit> mAnimation;

    public PopupAnimation(Function2<View, Animator.AnimatorListener, Unit> animation) {
        this.mAnimation = animation;
    }

    @Override
    public void startAnimator(View view, Animator.AnimatorListener listener) {
        mAnimation.invoke(view, listener);
    }

    @Override
    public void animateDismiss(View view, Animator.AnimatorListener listener) {
        mAnimation.invoke(view, listener);
    }
}
