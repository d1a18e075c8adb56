package com.velbeno.gifshow.zygote.share.fragment;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.velbeno.gifshow.fragment.BottomSheetFragment;

import editstate.EditStateHolder;

/**
 * Base of the share panels: a bottom sheet that counts as an open editing panel from its view's
 * creation (the panel flags itself) until it is destroyed, and that may take the back key.
 */
public class ShareBaseEditFragment extends BottomSheetFragment {

    /** Where the panel was opened from, e.g. "forward". */
    public String source;
    /** Told once the panel is gone, after the panel's own listeners. */
    public DialogInterface.OnDismissListener dismissListener;

    /** Shows the panel under the tag. */
    public void showPanel(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /** True when the panel handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EditStateHolder.stateMap.put("ShareBaseEditFragment", Boolean.FALSE);
        EditStateHolder.stateChanges.onNext(Boolean.FALSE);
    }
}
