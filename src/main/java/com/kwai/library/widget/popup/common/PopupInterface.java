package com.kwai.library.widget.popup.common;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The callbacks a popup talks to: its view, its visibility, cancel, animators, and the manager that
 * decides whether it shows now or waits.
 */
public interface PopupInterface {

    /**
     * Makes the popup's content view; it may inflate into the container and return the container.
     */
    interface ViewStateCallback {
        View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle bundle);

        default void onViewDestroy(Popup popup) {
        }
    }

    /**
     * Inflates one layout as the content view.
     */
    class LayoutViewStateCallback implements ViewStateCallback {
        public final int mLayoutRes;

        public LayoutViewStateCallback(int layoutRes) {
            mLayoutRes = layoutRes;
        }

        @Override
        public View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle bundle) {
            return inflater.inflate(mLayoutRes, container, false);
        }
    }

    /**
     * Makes a bubble's content view; told when the bubble is destroyed.
     */
    interface ContentViewCallback {
        View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle bundle);

        default void onPopupDestroy(Popup popup) {
        }
    }

    interface OnVisibilityListener {
        default void onShow(Popup popup) {
        }

        default void onPending(Popup popup) {
        }

        default void onDismissBeforeAnim(Popup popup, int dismissType) {
        }

        default void onDismiss(Popup popup, int dismissType) {
        }

        default void onDiscard(Popup popup) {
        }
    }

    /**
     * Listens to nothing; for builders that must hold some listener.
     */
    OnVisibilityListener defaultVisibilityListener = new OnVisibilityListener() {
    };

    interface OnCancelListener {
        void onCancel(Popup popup, int cancelType);
    }

    /**
     * Runs an in or out animation on a view and reports its end to the listener. An animator gives
     * startAnimator or animateDismiss; each falls back on the other.
     */
    interface AnimatorCallback {
        default void startAnimator(View view, Animator.AnimatorListener listener) {
            animateDismiss(view, listener);
        }

        default void start(View view, Animator.AnimatorListener listener) {
            startAnimator(view, listener);
        }

        default void animateDismiss(View view, Animator.AnimatorListener listener) {
            startAnimator(view, listener);
        }
    }

    /**
     * The popup manager's side: tryShow says whether the popup may show now; the rest report what
     * happened to it.
     */
    interface PopupListener {
        boolean tryShow(Activity activity, Popup popup);

        void onPopupShow(Activity activity, Popup popup);

        void onPopupPending(Activity activity, Popup popup);

        void onPopupDismiss(Activity activity, Popup popup);

        void onPopupDiscard(Activity activity, Popup popup);

        void onActivityDestroy(Activity activity);
    }

    /**
     * Whether a popup waits for others: NOT_AGAINST shows at once, SAME_TYPE waits while a popup of
     * its type shows, ALL_TYPE waits while any popup shows.
     */
    enum ConflictStrategy {
        NOT_AGAINST,
        SAME_TYPE,
        ALL_TYPE
    }
}
