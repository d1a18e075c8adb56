package com.velbeno.gifshow.zygote.share.fragment;

import com.velbeno.gifshow.fragment.BottomSheetFragment;

import editstate.EditStateHolder;

/**
 * Base of the share panels: a bottom sheet that counts as an open editing panel from its view's
 * creation (the panel flags itself) until it is destroyed, and that may take the back key.
 */
public class ShareBaseEditFragment extends BottomSheetFragment {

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
