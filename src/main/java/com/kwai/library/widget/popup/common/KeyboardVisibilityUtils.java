package com.kwai.library.widget.popup.common;

import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

/**
 * Keyboard show and hide reports, and the layout listener registered for each visibility listener.
 */
public final class KeyboardVisibilityUtils {

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    /**
     * At most one layout listener per visibility listener; weak keys let a dropped listener go.
     */
    public static final WeakHashMap<OnKeyboardVisibilityListener, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS =
            new WeakHashMap<>();
}
