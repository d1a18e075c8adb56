package com.velbeno.gifshow.widget;

import android.view.View;

import com.velbeno.gifshow.autolog.AutoLogHelper;

/**
 * A click listener that logs the click, then hands it to doClick.
 */
public abstract class BaseClickListener implements View.OnClickListener {

    public abstract void doClick(View view);

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        doClick(view);
    }
}
