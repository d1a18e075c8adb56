/*
 * Watches the dialog's window for the soft keyboard and moves and resizes the drag view to fit.
 * The constructor installs a global layout listener on the decor view only when the fragment,
 * dialog, window and decor view all exist; otherwise nothing is watched. Each layout pass compares
 * the visible display frame with one captured on the first pass, treating a higher bottom as the
 * keyboard being shown. On each change, dragging is turned off or restored, and the drag view is
 * raised and shrunk or put back through animateDragHeight. dragHost must be a FragmentDragHost,
 * since the listener casts it.
 */
package com.velbeno.gifshow.webview.yoda.fragment.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.KwaiDialogFragment;

import kotlin.ranges.RangesKt;

import app.draggable.PageStack;
import g40.WebContainer;

import java.util.List;

public final class KeyboardLayoutHelper {
    public KwaiDialogFragment dialogFragment;
    public DragHost dragHost;
    /**
     * Baseline visible frame, captured on the first layout pass while its height is still 0.
     */
    public final Rect initialVisibleFrame;
    public final Rect visibleFrame;
    public boolean keyboardShown;
    /**
     * Drag view's y and height saved when the keyboard appears and restored when it hides;
     * originalHeight is first seeded with the decor height.
     */
    public float originalY;
    public int originalHeight;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public interface DragHost {
    }

    public KeyboardLayoutHelper(
            KwaiDialogFragment dialogFragment, DragHost dragHost) {
        super();
        this.dialogFragment = dialogFragment;
        this.dragHost = dragHost;
        this.visibleFrame = new Rect();
        this.initialVisibleFrame = new Rect();
        KwaiDialogFragment dialogFragment1 = this.dialogFragment;
        Dialog dialog;
        if (dialogFragment1 != null && (dialog = dialogFragment1.getDialog()) != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        public final void onGlobalLayout() {
                            if (KeyboardLayoutHelper.this.initialVisibleFrame.height() == 0) {
                                decorView.getWindowVisibleDisplayFrame(KeyboardLayoutHelper.this.initialVisibleFrame);
                            }

                            if (KeyboardLayoutHelper.this.originalHeight == 0) {
                                KeyboardLayoutHelper
                                        .this
                                        .originalHeight = decorView.getHeight();
                            }

                            decorView.getWindowVisibleDisplayFrame(KeyboardLayoutHelper.this.visibleFrame);
                            // Only react while this dialog is the top container and the last fragment of its activity
                            WebContainer topContainer = PageStack.Holder.instance.current();
                            Fragment fragment;
                            FragmentActivity activity;
                            FragmentManager fragmentManager;
                            List<Fragment> fragments;
                            // The dialog must be the very object PageStack reports as current, and
                            // the last entry in its activity's fragment list; any null on the way
                            // counts as not on top.
                            boolean isTopFragment = topContainer != null
                                    && (fragment = KeyboardLayoutHelper.this.dialogFragment) == topContainer
                                    && fragment != null
                                    && (activity = fragment.getActivity()) != null
                                    && (fragmentManager = activity.getSupportFragmentManager()) != null
                                    && (fragments = fragmentManager.getFragments()) != null
                                    && fragments.indexOf(KeyboardLayoutHelper.this.dialogFragment) == fragments.size() - 1;
                            if (!isTopFragment) {
                                return;
                            }
                            // The keyboard is shown when the visible frame ends above its initial bottom
                            boolean disp = KeyboardLayoutHelper.this.initialVisibleFrame.bottom > KeyboardLayoutHelper.this.visibleFrame.bottom;
                            // Only transitions act, so further layout passes with the keyboard
                            // still up change nothing.
                            if (KeyboardLayoutHelper.this.keyboardShown != disp) {
                                KeyboardLayoutHelper.this.keyboardShown = disp;
                                DragHost dragHost = KeyboardLayoutHelper.this.dragHost;
                                if (dragHost != null) {
                                    FragmentDragHost fragmentDragHost = (FragmentDragHost) dragHost;
                                    if (disp) {
                                        // Dragging is off while the keyboard is up and goes back
                                        // to the fragment's own canDrag flag when it hides.
                                        fragmentDragHost.fragment.dragContainer.setCanDrag(false);
                                    } else {
                                        OverseaDraggableWebFragment webFragment = fragmentDragHost.fragment;
                                        webFragment.dragContainer.setCanDrag(webFragment.canDrag);
                                    }
                                }

                                dragHost = KeyboardLayoutHelper.this.dragHost;
                                if (dragHost != null) {
                                    if (keyboardShown) {
                                        originalHeight = (((FragmentDragHost) dragHost).getDragView().getHeight());
                                        originalY = (((FragmentDragHost) dragHost).getDragView().getY());
                                        // Example: initial bottom 2000 and visible bottom 1200
                                        // give a keyboard of 800. A container 1800 high limits the
                                        // view to 1000, so a height of 1400 becomes 1000. y 900
                                        // moves to 100, and y 500 would go below 0 and is held at
                                        // 0.
                                        int keyboardSize = initialVisibleFrame.bottom - visibleFrame.bottom;
                                        int dragLimit = ((FragmentDragHost) dragHost).fragment.dragContainer.getHeight() - keyboardSize;
                                        int height = originalHeight > dragLimit ? dragLimit : originalHeight;
                                        animateDragHeight(height, RangesKt.coerceAtLeast(originalY - (float) keyboardSize, 0f));
                                    } else animateDragHeight(originalHeight, originalY);
                                }
                            }
                        }
                    };
                    decorView
                            .getViewTreeObserver()
                            .addOnGlobalLayoutListener(this.layoutListener);
                }
            }
        }

    }

    /**
     * When the view is already at y, the height is applied at once. Otherwise y animates over 200
     * ms and the new height is set in the end action, so the resize follows the move. Height
     * changes go through the layout params and requestLayout.
     */
    public final void animateDragHeight(int height, float y) {
        DragHost currentHost = dragHost;
        if (currentHost != null) {
            View dragView = ((FragmentDragHost) currentHost).getDragView();
            if (dragView != null) {
                if (dragView.getY() == y) {
                    dragView.getLayoutParams().height = height;
                    dragView.requestLayout();
                } else {
                    dragView
                            .animate()
                            .y(y)
                            .setDuration(200L)
                            .withEndAction(new Runnable() {
                                @Override
                                public final void run() {
                                    dragView.getLayoutParams().height = height;
                                    dragView.requestLayout();
                                }
                            })
                            .start();
                }
            }

        }
    }
}
