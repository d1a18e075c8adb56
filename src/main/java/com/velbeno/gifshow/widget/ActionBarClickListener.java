package com.velbeno.gifshow.widget;

import android.view.View;

import java.util.Objects;

/**
 * Click listener bound to one action bar, fixed when the listener is built.
 */
public final class ActionBarClickListener implements View.OnClickListener {

    /**
     * The action bar.
     */
    public final KwaiActionBarFrameLayout actionBar;

    /**
     * Creates the listener.
     *
     * @param actionBar the action bar.
     */
    public ActionBarClickListener(KwaiActionBarFrameLayout actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException when the listener was built with a null action bar.
        Objects.requireNonNull(actionBar);
    }
}
