/*
 * Runnable whose type picks the action: type 0 calls WebViewFactory.init(), and every other type,
 * including TOAST, shows an icon toast from R.string.uu through Toaster.
 */
package com.kuaishou.webkit;

import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;

public final class ToastRunnable implements Runnable {
    public static final ToastRunnable INIT = new ToastRunnable(0);
    public static final ToastRunnable TOAST = new ToastRunnable(1);
    public final int type;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                WebViewFactory.init();
                return;
            // Any type other than 0 reaches this branch.
            default:
                Toaster.makeIconTextRes(R.string.uu);
                return;
        }
    }

    public ToastRunnable(int type) {
        this.type = type;
    }
}
