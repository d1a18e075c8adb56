package com.velbeno.gifshow.fragment;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.KwaiDialogFragment;

/**
 * Base of the app's content dialogs: the dialog window takes dialogWidth when one is set, and
 * dismissDialog closes it without failing once the state is saved.
 */
public class ContainerFragment extends KwaiDialogFragment {
    /** The dialog window's width in pixels; 0 keeps the theme's width. */
    public int dialogWidth;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null && dialogWidth > 0) {
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismissDialog() {
        dismissSafely();
    }
}
