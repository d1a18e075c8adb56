package com.velbeno.gifshow.widget;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click handlers the shrinker merged into one class; the index picks the handler. Index 1:
 * the cancel button of a panel closes the panel as cancelled (dismissed, then its cancel listeners told).
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public CancelClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 1 && target instanceof DialogFragment) {
            DialogFragment panel = (DialogFragment) target;
            panel.dismissAllowingStateLoss();
            if (panel.getDialog() != null) {
                panel.onCancel(panel.getDialog());
            }
        }
    }
}
