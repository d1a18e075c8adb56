package com.velbeno.gifshow.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment shown as a sheet along the bottom of the screen, the screen's width wide; a
 * peekHeight above 0 fixes the sheet's height, otherwise it wraps its content.
 */
public class BottomSheetFragment extends DialogFragment {
    public int peekHeight;
    private boolean mCanceledOnTouchOutside = true;

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    peekHeight > 0 ? peekHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
