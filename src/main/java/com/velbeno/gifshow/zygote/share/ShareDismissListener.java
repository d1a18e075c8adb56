/*
 * Dismiss listener for the share dialog; it holds an AtomicBoolean click flag, the kind the
 * forward-item adapter sets to true on a click.
 */
package com.velbeno.gifshow.zygote.share;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShareDismissListener implements DialogInterface.OnDismissListener {

    public final AtomicBoolean clicked;

    public ShareDismissListener(AtomicBoolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        clicked.get();
    }
}
