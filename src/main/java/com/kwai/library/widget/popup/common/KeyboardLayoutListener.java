/*
 * Watches global layout passes of a window's decor view and reports large changes in its visible
 * height as keyboard show or hide events. Both the view and the listener are held weakly, so a
 * pass does nothing once either has been collected. The last accepted visible height is kept
 * between passes and is the baseline for the next comparison.
 */
package com.kwai.library.widget.popup.common;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * 监听布局变化事件
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WeakReference viewRef;
    public final WeakReference listenerRef;

    public int lastVisibleHeight;

    public KeyboardLayoutListener(WeakReference decorView, WeakReference listenerRef) {
        this.viewRef = decorView;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onGlobalLayout() {
        View decorView = (View) viewRef.get();
        KeyboardVisibilityUtils.OnKeyboardVisibilityListener listener = (KeyboardVisibilityUtils.OnKeyboardVisibilityListener) listenerRef.get();
        if (decorView == null || listener == null) {
            return;
        }

        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();

        // A baseline of 0 means no pass has been seen yet, so the first pass only records the
        // height and reports nothing.
        if (lastVisibleHeight == 0) {
            lastVisibleHeight = visibleHeight;
            return;
        }

        if (lastVisibleHeight == visibleHeight) {
            return;
        }
        // Only height changes larger than a quarter of the view count as keyboard changes
        int threshold = decorView.getHeight() / 4;

        // Example: decor height 2000 gives a threshold of 500; visible height going from 1900 to
        // 1100 is a drop of 800, so onKeyboardShow(800) fires. Changes within the threshold leave
        // the baseline alone, so small shifts are measured against the old value.
        if (lastVisibleHeight - visibleHeight > threshold) {
            listener.onKeyboardShow(lastVisibleHeight - visibleHeight);
            lastVisibleHeight = visibleHeight;
        } else if (visibleHeight - lastVisibleHeight > threshold) {
            listener.onKeyboardHide(visibleHeight - lastVisibleHeight);
            lastVisibleHeight = visibleHeight;
        }
    }
}
