package com.velbeno.gifshow.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment in the middle of the screen on a clear window: a dialogWidth above 0 fixes
 * its width in pixels, otherwise it wraps its content.
 */
public class ContainerFragment extends DialogFragment {
    public int dialogWidth;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(dialogWidth > 0 ? dialogWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Dismisses without losing the state: safe after the host has saved its state, and a no-op
     * when the dialog is not attached.
     */
    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** The loading dialogs' name for {@link #dismissDialog()}. */
    public void dismissLoading() {
        dismissDialog();
    }
}
