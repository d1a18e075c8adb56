/*
 * When run, has the captured ResBridgeModuleImpl dismiss the captured progress fragment and then
 * shows the R.string.e18 toast, in that order. Both objects are fixed at construction.
 */
package com.velbeno.gifshow.webview.bridge;

import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.fragment.NewProgressFragment;

public final class DismissProgressRunnable implements Runnable {
    public final ResBridgeModuleImpl impl;

    public final NewProgressFragment fragment;

    @Override
    public final void run() {
        this.impl.dismissProgressBar(this.fragment);
        Toaster.makeTextRes(R.string.e18);
    }

    public DismissProgressRunnable(ResBridgeModuleImpl resBridgeModuleImpl, NewProgressFragment newProgressFragment) {
        this.impl = resBridgeModuleImpl;
        this.fragment = newProgressFragment;
    }
}
