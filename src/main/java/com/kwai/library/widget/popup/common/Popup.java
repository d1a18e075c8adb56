/*
 * Shows a caller-built content view inside a full-screen root layout and later removes it. The
 * root layout is attached either to the activity's decor view or as its own window through the
 * activity's WindowManager. Builder collects the options and, when constructed, measures the
 * status and navigation bars to get the root's top and bottom padding. show asks PopupManager's
 * listener through tryShow whether it may appear. If allowed, it attaches the view, records the
 * root in the static attachedRoots list and notifies listeners; otherwise it reports the popup as
 * pending. dismiss and finishDismiss undo this, optionally after an exit animation, and then give
 * focus to the newest root still attached.
 */
package com.kwai.library.widget.popup.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import insets.InsetsListener;

import helper.AttachListener;
import helper.BarInfo;
import helper.KeyListener;
import helper.TouchListener;

import screen.Orientation;

import com.kwai.library.widget.popup.bubble.Bubble;
import com.velbeno.utility.AppUtils2;

import task.DismissTask;

import dismiss.AutoDismissRunnable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Popup {

    // Root layouts of the popups currently attached, most recent last
    public static final List<WeakReference<View>> attachedRoots;

    /**
     * Holds the options Popup reads: background and maxWidth in the Popup constructor, and
     * paddings, addToWindow and callbacks during show and dismiss. Set the public fields before
     * create().
     */
    public static class Builder {

        public final Activity activity;

        /**
         * Both flags default to true; setCanceledOnTouchOutside(true) also forces cancelable back
         * to true so the two stay consistent.
         */
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        /**
         * False attaches the root to the decor view. True adds it as a separate window, and
         * finishDismiss then removes it through the WindowManager first.
         */
        public boolean addToWindow;

        /**
         * Required: show throws IllegalArgumentException when it is null. createView supplies the
         * content and onViewDestroy runs during finishDismiss.
         */
        public PopupInterface.ViewStateCallback viewStateCallback;

        /**
         * Applied to the root layout once, in the Popup constructor, so changing it after create()
         * does not affect an existing popup.
         */
        public Drawable background;
        /** The view the popup belongs to; a bubble points at it. */
        public View host;


        /**
         * The cast to T is unchecked, so asking for the wrong subclass fails with
         * ClassCastException at the caller's assignment, not here.
         */
        public <T extends Popup> T show() {
            Popup popup = create();
            popup.show();
            return (T) popup;
        }

        public final <T extends Popup> T showWithoutVisibilityListener(PopupInterface.OnVisibilityListener listener) {
            // Clearing the field on the builder itself means this popup, and any later one created
            // from the same builder, gets no visibility callbacks.
            visibilityListener = null;
            Popup popup = create();
            popup.show();
            return (T) popup;
        }

        /**
         * Receives onShow, onPending, onDismissBeforeAnim, onDismiss and onDiscard from the
         * corresponding Popup paths; every call site checks it for null.
         */
        public PopupInterface.OnVisibilityListener visibilityListener;
        /**
         * Invoked from cancel at most once per show, because show resets isCanceled and cancel
         * sets it before calling.
         */
        public PopupInterface.OnCancelListener cancelListener;

        public PopupInterface.AnimatorCallback inAnimatorCallback;
        /**
         * When set, and the dismiss type is not -1, dismiss runs it and delays finishDismiss until
         * its animation ends.
         */
        public PopupInterface.AnimatorCallback outAnimatorCallback;

        // Concrete builders supply the popup instance
        public Popup create() {
            throw null;
        }


        /**
         * Computes topPadding from the status bar in every orientation, but bottomPadding only
         * when not in landscape; in landscape it stays 0.
         */
        public Builder(Activity activity) {
            this.activity = activity;
            BarInfo statusBarInfo = new BarInfo();
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            int childCount = decorView.getChildCount();
            // Finds the status bar background among the decor view's direct children; a child that
            // exists but is not VISIBLE counts as present with height 0.
            for (int i = 0; i < childCount; i++) {
                View childAt = decorView.getChildAt(i);
                if (childAt.getId() == android.R.id.statusBarBackground) {
                    statusBarInfo.mIsExist = true;
                    statusBarInfo.mHeight = childAt.getVisibility() == View.VISIBLE ? childAt.getHeight() : 0;
                    break;
                }
            }
            int statusBarHeight;
            // A measured positive height is used as is. A height of 0 falls back to window insets
            // on API 23 and later, or to resources on older releases.
            if (statusBarInfo.mIsExist) {
                statusBarHeight = statusBarInfo.mHeight;
                if (statusBarHeight <= 0) {
                    int sdkInt;
                    if (statusBarHeight == 0 && (sdkInt = Build.VERSION.SDK_INT) >= 23) {
                        // API 30 and later reads the status-bar inset type; API 23 to 29 reads the
                        // compat system window top inset. Both give 0 if the content view is
                        // missing or detached, or if reading throws.
                        if (sdkInt >= 30) {
                            View view = AppUtils2.getContentView(activity);
                            statusBarHeight = 0;
                            if (view != null && view.isAttachedToWindow()) {
                                try {
                                    WindowInsets rootWindowInsets = view.getRootWindowInsets();
                                    if (rootWindowInsets != null) {
                                        rootWindowInsets.getSystemWindowInsetTop();
                                        statusBarHeight = rootWindowInsets.getInsets(WindowInsets.Type.statusBars()).top;
                                    }
                                } catch (Exception e) {
                                    statusBarHeight = 0;
                                }
                            }
                        } else {
                            View view = AppUtils2.getContentView(activity);
                            statusBarHeight = 0;
                            if (view != null && view.isAttachedToWindow()) {
                                try {
                                    WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(view);
                                    if (rootWindowInsets != null) {
                                        statusBarHeight = rootWindowInsets.getSystemWindowInsetTop();
                                    }
                                } catch (Exception e) {
                                    statusBarHeight = 0;
                                }
                            }
                        }
                    } else {
                        // Below API 23: looks up the platform dimen by name, then tries
                        // reflection, and only in this branch falls back to 25dp when both yield
                        // nothing. The inset branches above can end at 0.
                        int identifier = WidgetUtils.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (identifier > 0) {
                            statusBarHeight = WidgetUtils.getDimensionPixelSize(identifier);
                        } else {
                            statusBarHeight = 0;
                            try {
                                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                                Field field = dimenClass.getField("status_bar_height");
                                field.setAccessible(true);
                                statusBarHeight = WidgetUtils.getDimensionPixelSize(Integer.parseInt(field.get(dimenClass.newInstance()).toString()));
                            } catch (Throwable e) {
                                // Reflection unavailable; fall back to the default height below
                            }
                        }
                        if (statusBarHeight <= 0) {
                            statusBarHeight = WidgetUtils.dpToPx(25.0F);
                        }
                    }
                }
            } else {
                // With no status bar background child, for example before the decor has laid out
                // its bars, the top padding is 0.
                statusBarHeight = 0;
            }
            this.topPadding = statusBarHeight;
            if (!WidgetUtils.isLandscape()) {
                BarInfo navBarInfo = new BarInfo();
                ViewGroup navDecorView = (ViewGroup) activity.getWindow().getDecorView();
                int navChildCount = navDecorView.getChildCount();
                boolean found = false;
                // A matching child that is not shown leaves mIsExist false, so the bottom padding
                // becomes 0. A matching child that is shown records its height.
                for (int i = 0; i < navChildCount; i++) {
                    View childAt = navDecorView.getChildAt(i);
                    if (childAt.getId() != android.R.id.navigationBarBackground) {
                        continue;
                    }
                    if (childAt.isShown()) {
                        navBarInfo.mIsExist = true;
                        if (WidgetUtils.isLandscape()) {
                            navBarInfo.mHeight = childAt.getVisibility() == View.VISIBLE ? childAt.getWidth() : 0;
                        } else {
                            navBarInfo.mHeight = childAt.getVisibility() == View.VISIBLE ? childAt.getHeight() : 0;
                        }
                    }
                    found = true;
                    break;
                }
                // When no navigation bar background child exists at all, the bar is assumed
                // present with height 0, which sends it to the inset or resource lookup below.
                if (!found) {
                    navBarInfo.mIsExist = true;
                }
                int navBarHeight = 0;
                if (navBarInfo.mIsExist) {
                    int height = navBarInfo.mHeight;
                    // Height 0 on API 23 and later reads the bottom system window inset from the
                    // content view or, failing that, the decor view, and stays 0 if neither is
                    // attached.
                    if (height == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        View view = AppUtils2.getContentView(activity);
                        if (view == null) {
                            view = activity.getWindow().getDecorView();
                        }
                        if (view != null && view.isAttachedToWindow()) {
                            try {
                                WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(view);
                                if (rootWindowInsets != null) {
                                    navBarHeight = rootWindowInsets.getSystemWindowInsetBottom();
                                }
                            } catch (Exception e) {
                                // Insets unavailable; keep 0
                            }
                        }
                    } else {
                        // Uses a positive measured height directly; otherwise, below API 23, reads
                        // the platform navigation_bar_height dimen.
                        navBarHeight = height > 0 ? height
                                : WidgetUtils.getDimensionPixelSize(WidgetUtils.getResources()
                                .getIdentifier("navigation_bar_height", "dimen", "android"));
                    }
                }
                this.bottomPadding = navBarHeight;
            }
        }

        /**
         * Both paddings are applied to the root layout in show before the content is added,
         * keeping content clear of the system bars.
         */
        public int topPadding;
        public int bottomPadding;
        /**
         * Copied to the root layout's maxWidth in the Popup constructor; Integer.MAX_VALUE leaves
         * the width unbounded.
         */
        public int maxWidth = Integer.MAX_VALUE;

        /**
         * Entries such as the penetrate, container, duration and tag fields print fixed literals
         * because this builder has no field for them.
         */
        @Override
        public String toString() {
            return "Builder{" +
                    "mActivity=" + activity +
                    ", mCancelable=" + cancelable +
                    ", mCanceledOnTouchOutside=" + canceledOnTouchOutside +
                    ", mPenetrateOutsideTouchEvent=" + false +
                    ", mIsAddToWindow=" + addToWindow +
                    ", mContainerView=" + null +
                    ", mShowDuration=" + -1L +
                    ", mMaxHeight=" + Integer.MAX_VALUE +
                    ", mMaxWidth=" + maxWidth +
                    ", mTopPadding=" + topPadding +
                    ", mBottomPadding=" + bottomPadding +
                    ", mBackground=" + background +
                    ", mBundle=" + null +
                    ", mTag=" + null +
                    ", mIsQueueFirst=" + false +
                    ", mPopupType='" + popupType + '\'' +
                    ", mExcluded=" + conflictStrategy +
                    ", mOnViewStateCallback=" + viewStateCallback +
                    ", mOnVisibilityListener=" + visibilityListener +
                    ", mOnCancelListener=" + cancelListener +
                    ", mInAnimatorCallback=" + inAnimatorCallback +
                    ", mOutAnimatorCallback=" + outAnimatorCallback +
                    ", mClickListener=" + null +
                    ", mCheckConflict=" + 0 +
                    ", mDayNightMode=" + 0 +
                    ", mPopupAnimViewId=" + popupAnimViewId +
                    '}';
        }

        public String popupType = "popup_type_popup";
        public PopupInterface.ConflictStrategy conflictStrategy = PopupInterface.ConflictStrategy.NOT_AGAINST;

        //设备屏幕方向
        public Orientation orientation = Orientation.ORIENTATION_UNDEFINED;

        /**
         * -1 means no specific view: the exit animation targets the whole contentView. Any other
         * id is looked up with findView, falling back to contentView when that returns null.
         */
        public int popupAnimViewId = -1;
    }

    /**
     * Created once per popup and reused; show clears its children before adding new content, and
     * finishDismiss detaches it.
     */
    public final PopupRootLayout rootLayout;
    /**
     * Removed from contentView's message queue at the start of dismiss, so a pending post of it
     * cannot run after the popup has been dismissed.
     */
    public final Runnable dismissRunnable = new DismissTask(this, 2);
    /**
     * isShowing is true from an accepted show until dismiss starts. isDismissing is true only
     * while the exit animation runs. show does nothing while either flag is set.
     */
    public boolean isShowing;
    public boolean isDismissing;
    /**
     * One instance is shared by the root and every descendant through setKeyListenerRecursive.
     */
    public final View.OnKeyListener keyListener = new KeyListener(this);
    /**
     * Posted on contentView 500 ms after setAutoDismiss(true), and removed by
     * setAutoDismiss(false).
     */
    public final Runnable autoDismissTask = new AutoDismissRunnable(this, 1);
    public boolean isAutoDismissing;

    public final Builder builder;
    public View contentView;
    public boolean isCanceled;
    /**
     * Taken once the early checks pass, before tryShow, so it is also set for a popup that ends up
     * pending.
     */
    public long showStartTime;

    /**
     * Acts only when the popup is not showing: it reports the discard to PopupManager's listener
     * and then to onDiscard. tryDismiss reaches it for a popup that was never shown, such as a
     * pending one.
     */
    public final void discard() {
        if (isShowing) {
            toString();
            return;
        }
        toString();
        PopupManager.callbacks.listener.onPopupDiscard(builder.activity, this);
        PopupInterface.OnVisibilityListener listener = builder.visibilityListener;
        if (listener != null) {
            listener.onDiscard(this);
        }
    }


    public boolean shouldInterceptTouch() {
        return false;
    }

    /**
     * Bubble instances skip the custom insets listener in show; every other popup installs one.
     */
    public boolean shouldFitSystemWindows() {
        return !(this instanceof Bubble);
    }

    /**
     * UNDEFINED matches any orientation. For example, a builder set to LANDSCAPE on a device
     * currently in portrait returns false.
     */
    public boolean isOrientationMatch() {
        if (builder.orientation == Orientation.ORIENTATION_UNDEFINED) {
            return true;
        }
        if (WidgetUtils.isLandscape()) {
            return builder.orientation == Orientation.ORIENTATION_LANDSCAPE;
        }
        return builder.orientation == Orientation.ORIENTATION_PORTRAIT;
    }

    /**
     * Order: validate and check the thread, skip a finishing activity or one already showing or
     * dismissing, then ask tryShow. On acceptance it builds, attaches, records and notifies;
     * otherwise it marks the popup pending.
     */
    public <T extends Popup> T show() {
        if (builder.activity == null || builder.viewStateCallback == null) {
            throw new IllegalArgumentException("mBuilder.mActivity and mBuilder.mOnViewStateCallback cannot be null!!!");
        }
        if (!WidgetUtils.isMainThread()) {
            throw new RuntimeException("Must be called on the main thread!!!");
        }
        // A finishing activity gets no popup and no callbacks, not even onPending.
        if (builder.activity.isFinishing()) {
            Objects.toString(builder.activity);
            return (T) this;
        }

        if (isShowing) {
            toString();
            return (T) this;
        }
        if (isDismissing) {
            toString();
            return (T) this;
        }
        showStartTime = SystemClock.elapsedRealtime();

        // False here leaves isShowing false, so a later tryDismiss discards the popup instead of
        // dismissing it.
        if (PopupManager.callbacks.listener.tryShow(builder.activity, this)) {
            isShowing = true;
            isCanceled = false;
            Activity activity = builder.activity;
            LayoutInflater from = LayoutInflater.from(activity);
            boolean isAddToWindow = builder.addToWindow;
            rootLayout.setPadding(0, builder.topPadding, 0, builder.bottomPadding);
            // Disables the root's own fitsSystemWindows handling and routes insets through an
            // InsetsListener kept in the root's insetsListener field.
            if (shouldFitSystemWindows()) {
                PopupRootLayout frameLayout = rootLayout;
                frameLayout.setFitsSystemWindows(false);
                frameLayout.insetsListener = new InsetsListener(frameLayout);
                ViewCompat.setOnApplyWindowInsetsListener(frameLayout, frameLayout.insetsListener);
            }


            rootLayout.removeAllViews();
            // createView may return a separate view, which is added to the root, or the root
            // itself after inflating into it. In that case the root must hold exactly one child,
            // which becomes contentView.
            View view = builder.viewStateCallback.createView(this, from, rootLayout, null);
            contentView = view;
            FrameLayout frameLayout2 = rootLayout;
            if (view != frameLayout2) {
                frameLayout2.addView(view);
            } else {
                int size = frameLayout2.getChildCount();
                // With 0 or 2 children, dismiss(-1) tears down immediately without an animation.
                // The root is not yet attached, so the parent lookup in finishDismiss finds
                // nothing to remove.
                if (size != 1) {
                    String msg = String.format("%s mRootLayout has %d child，there only allow one child!!!", this, size);
                    onAttachFailed();
                    dismiss(-1);
                    toString();
                    builder.toString();
                    return (T) this;
                }
                contentView = rootLayout.getChildAt(0);
            }

            if (!builder.addToWindow) {
                Window window = activity.getWindow();
                ViewGroup decorView = (ViewGroup) window.getDecorView();

                if (!decorView.hasWindowFocus()) {
                    onAttachFailed();
                }

                // MATCH_PARENT fills the decor view, and the padding set above keeps the content
                // inside the bars.
                decorView.addView(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                PopupRootLayout frameLayout3 = rootLayout;
                // Copies the activity window's attributes, then sets full size, TYPE_APPLICATION,
                // PixelFormat.TRANSLUCENT and Gravity.CENTER, and adds FLAG_LAYOUT_IN_SCREEN.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(activity.getWindow().getAttributes());
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                params.format = PixelFormat.TRANSLUCENT;
                params.gravity = Gravity.CENTER;
                params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                boolean isAddToWindow2 = builder.addToWindow;
                boolean result = false;
                // Any RuntimeException from addView is printed and leads to an immediate
                // dismiss(-1), so callbacks still see a matching onDismiss and onViewDestroy.
                try {
                    activity.getWindowManager().addView(frameLayout3, params);
                    result = true;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                if (!result) {
                    dismiss(-1);
                    toString();
                    builder.toString();
                    return (T) this;
                }
            }
            // Recorded only after a successful attach; finishDismiss removes this entry and
            // refocuses the newest remaining root.
            attachedRoots.add(new WeakReference(rootLayout));

            // Notification order: the manager first, then the onPopupCreate hook, then onShow. The
            // enter animation is deferred through runAfterLayout on contentView.
            PopupManager.callbacks.listener.onPopupShow(activity, this);
            onPopupCreate(null);
            PopupInterface.OnVisibilityListener listener = builder.visibilityListener;
            if (listener != null) {
                listener.onShow(this);
            }
            WidgetUtils.runAfterLayout(contentView, new PopupEnterAnimationTask(this));
            rootLayout.setOnTouchListener(new TouchListener(this));
            rootLayout.addOnAttachStateChangeListener(new AttachListener(this));
            // Making the root focusable and requesting focus lets key events reach keyListener,
            // which the next call installs on every view in the tree.
            rootLayout.setFocusable(true);
            rootLayout.setFocusableInTouchMode(true);
            rootLayout.requestFocus();
            setKeyListenerRecursive(rootLayout);
            toString();
            builder.toString();
        } else {
            // Pending popups are only reported; they stay unattached with isShowing false.
            PopupManager.callbacks.listener.onPopupPending(builder.activity, this);
            PopupInterface.OnVisibilityListener listener = builder.visibilityListener;
            if (listener != null) {
                listener.onPending(this);
            }
            toString();
            builder.toString();
        }
        return (T) this;
    }


    /**
     * Reads contentView, so calling this before show assigns it throws NullPointerException.
     */
    public final <T extends View> T findView(int i) {
        return (T) contentView.findViewById(i);
    }

    /**
     * Called once per successful show, after the manager's onPopupShow. Every shown call passes
     * null.
     */
    public void onPopupCreate(Bundle bundle) {

    }

    /**
     * Called in finishDismiss after onDismiss and before the view state callback's onViewDestroy;
     * the Bundle is null.
     */
    public void onPopupDestroy(Bundle bundle) {

    }


    public static boolean isTouchOutsideCancelable(Popup popup) {
        return false;
    }

    /**
     * Dismisses or discards first, then fires the cancel listener unless it already fired during
     * this show. That also covers a popup that was only pending.
     */
    public final void cancel(int i) {
        tryDismiss(i);
        PopupInterface.OnCancelListener listener = builder.cancelListener;
        if (listener != null && !isCanceled) {
            isCanceled = true;
            listener.onCancel(this, i);
        }
    }

    /**
     * Not showing and mid-animation: nothing happens. Not showing and not dismissing: the popup is
     * discarded. Showing: it must be on the main thread, then dismiss runs.
     */
    public final void tryDismiss(int i) {
        if (!isShowing) {
            if (isDismissing) {
                toString();
            } else {
                toString();
                discard();
            }
        } else if (!WidgetUtils.isMainThread()) {
            throw new RuntimeException("Must be called on the main thread!!!");
        } else {
            dismiss(i);
        }
    }


    /**
     * Example: cancelable=false and setCanceledOnTouchOutside(true) leave both flags true; passing
     * false changes only the outside flag.
     */
    public void setCanceledOnTouchOutside(boolean canceledOutside) {
        if (canceledOutside && !builder.cancelable) {
            builder.cancelable = true;
        }
        builder.canceledOnTouchOutside = canceledOutside;
    }


    /**
     * Sets the listener on the group, then recurses into child groups, so every view present at
     * the time gets it; views added later do not.
     */
    public final void setKeyListenerRecursive(final ViewGroup viewGroup) {
        viewGroup.setOnKeyListener(keyListener);
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                setKeyListenerRecursive((ViewGroup) childAt);
            } else {
                childAt.setOnKeyListener(keyListener);
            }
        }
    }


    /**
     * Requires contentView, so only call this after show. Each true call posts another delayed
     * task; false removes every pending post.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        if (autoDismiss) {
            this.isAutoDismissing = true;
            this.contentView.postDelayed(this.autoDismissTask, 500L);
            return;
        }
        this.contentView.removeCallbacks(this.autoDismissTask);
        this.isAutoDismissing = false;
    }

    /**
     * Keeps a reference to the builder, so later changes to its callbacks, addToWindow or
     * popupAnimViewId are seen by show and dismiss. maxHeight is always unbounded.
     */
    public Popup(Builder builder) {
        this.builder = builder;
        this.rootLayout = new PopupRootLayout(this.builder.activity);
        this.rootLayout.setBackground(this.builder.background);

        PopupRootLayout popupRootLayout = this.rootLayout;

        popupRootLayout.maxHeight = Integer.MAX_VALUE;
        popupRootLayout.maxWidth = builder.maxWidth;
    }

    public final void onAttachFailed() {
    }


    /**
     * Does not check isShowing itself; tryDismiss and show's failure paths decide when to call it.
     * onDismissBeforeAnim runs before any animation starts.
     */
    public final void dismiss(int dismissType) {
        isShowing = false;
        PopupManager.callbacks.listener.onPopupDismiss(builder.activity, this);
        PopupInterface.OnVisibilityListener listener = builder.visibilityListener;
        if (listener != null) {
            listener.onDismissBeforeAnim(this, dismissType);
        }
        View view = contentView;
        if (view != null) {
            view.removeCallbacks(dismissRunnable);
        }
        // Ends immediately when there is no content, no exit animator, or the type is -1, which is
        // the forced type used by show's failure paths.
        if (contentView == null || builder.outAnimatorCallback == null || dismissType == -1) {
            isDismissing = false;
            finishDismiss(dismissType);
            toString();
        } else {
            isDismissing = true;
            toString();
            int popupAnimViewId = builder.popupAnimViewId;
            View target = popupAnimViewId != -1 ? findView(popupAnimViewId) : null;
            View view2 = target == null ? contentView : target;
            // isDismissing stays true until the animation ends, so show refuses to reopen the
            // popup meanwhile; finishDismiss then runs from the listener.
            builder.outAnimatorCallback.animateDismiss(view2, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    isDismissing = false;
                    finishDismiss(dismissType);
                }
            });
        }

    }

    /**
     * Order: onDismiss, the onPopupDestroy hook, the view state callback's onViewDestroy,
     * detaching the root, dropping its attachedRoots entry, then refocusing.
     */
    public void finishDismiss(int dismissType) {
        PopupInterface.OnVisibilityListener listener = builder.visibilityListener;
        if (listener != null) {
            listener.onDismiss(this, dismissType);
        }
        onPopupDestroy(null);
        builder.viewStateCallback.onViewDestroy(this);
        Builder builder1 = this.builder;
        boolean result = false;
        // Window-attached roots are removed immediately through the WindowManager. When that
        // throws, or for decor-attached roots, the code removes the root from its parent ViewGroup
        // instead.
        if (builder1.addToWindow) {
            Activity activity = builder1.activity;
            PopupRootLayout frameLayout = this.rootLayout;
            try {
                activity.getWindowManager().removeViewImmediate(frameLayout);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (!result) {
            try {
                ViewParent parent = this.rootLayout.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(this.rootLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onAttachFailed();
            }
        }
        PopupRootLayout frameLayout3 = this.rootLayout;
        int index = -1;
        int count = attachedRoots.size();
        // Searches from the newest entry and removes only the last reference to this root.
        // References whose views were collected stay in the list.
        if (count > 0) {
            for (int i = count - 1; i >= 0; i--) {
                WeakReference weakRef = (WeakReference) attachedRoots.get(i);
                if (weakRef != null && weakRef.get() == frameLayout3) {
                    index = i;
                    break;
                }
            }
        }
        boolean needRemove = index != -1;
        if (needRemove) {
            attachedRoots.remove(index);
        }
        List<WeakReference<View>> roots = attachedRoots;
        View view = null;
        // Walks back from the newest entry to the first reference still holding a view and
        // requests focus on it, so the topmost remaining popup receives key events again.
        if (!roots.isEmpty()) {
            int rootCount = roots.size();
            if (rootCount > 0) {
                int i = rootCount - 1;
                while (true) {
                    if (i >= 0) {
                        WeakReference attachedRoot = (WeakReference) roots.get(i);
                        if (attachedRoot != null && attachedRoot.get() != null) {
                            view = (View) attachedRoot.get();
                            break;
                        }
                    } else {
                        break;
                    }
                    i--;
                }
            }
            if (view != null) {
                view.requestFocus();
            }
        }
    }


    static {
        // One list per process, shared by all popups; weak references keep an entry from holding
        // its root view in memory.
        attachedRoots = new ArrayList();
    }

}
