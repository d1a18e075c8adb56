package com.kwai.library.widget.popup.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Context, resource, thread and view helpers of the popup library.
 */
public final class WidgetUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler MAIN_HANDLER = mainHandler;

    /**
     * When set, toasts look for a fragment that is resumed and visible to the user, not just added
     * and visible.
     */
    public static boolean sStrictFragmentSearch;

    /**
     * Focuses the edit text and opens the soft keyboard on it.
     */
    public static class ShowKeyboardRunnable implements Runnable {
        public final EditText mEditText;

        public ShowKeyboardRunnable(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void run() {
            mEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) mEditText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mEditText, 0);
            }
        }
    }

    public static Context getContext() {
        return PopupManager.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    public static boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isStrictFragmentSearch() {
        return sStrictFragmentSearch;
    }

    /**
     * The last fragment on top that is visible (and, when strict, resumed and visible to the user),
     * searched down through its children; the excluded fragment is skipped.
     */
    public static Fragment findFragment(List<Fragment> fragments, Fragment excluded, boolean strict) {
        if (fragments == null) {
            return null;
        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || fragment == excluded || !fragment.isAdded() || !fragment.isVisible()) {
                continue;
            }
            if (strict && (!fragment.isResumed() || !fragment.getUserVisibleHint())) {
                continue;
            }
            Fragment child = findFragment(fragment.getChildFragmentManager().getFragments(), excluded, strict);
            return child != null ? child : fragment;
        }
        return null;
    }

    /**
     * Adds the view over the activity's window, full size and translucent, with the given extra
     * window flags; params are the caller's default window settings.
     */
    public static void addToWindow(Activity activity, View view, int flags, Object params) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(activity.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.flags |= flags;
        activity.getWindowManager().addView(view, lp);
    }

    /**
     * Runs the task once the view has been laid out: at once if it already is, else after its
     * next layout pass.
     */
    public static void doOnLayout(final View view, final Runnable task) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            task.run();
            return;
        }
        runAfterLayout(view, task);
    }

    /**
     * Runs the task after the view's next layout pass.
     */
    public static void runAfterLayout(final View view, final Runnable task) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                task.run();
            }
        });
        view.requestLayout();
    }

    public static void postOnView(View view, Runnable task) {
        if (view != null) {
            view.post(task);
        }
    }
}
