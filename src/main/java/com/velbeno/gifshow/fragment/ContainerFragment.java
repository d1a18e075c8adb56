package com.velbeno.gifshow.fragment;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * The base of the game dialogs: a dialog fragment whose window takes dialogWidth (when above 0)
 * and that can be dismissed at any time, also after its host saved its state.
 */
public class ContainerFragment extends DialogFragment {
    /** The window width in pixels; 0 keeps the dialog's own width. */
    public int dialogWidth;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null && dialogWidth > 0) {
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Dismisses the dialog if it was added; does nothing otherwise. */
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
