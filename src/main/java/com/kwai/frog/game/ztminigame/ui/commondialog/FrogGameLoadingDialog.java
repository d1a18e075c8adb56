/*
 * Non-cancelable loading dialog that inflates frog_game_loading_dialog and calls dismissDialog
 * from onStop, so it closes whenever its fragment stops, for example when the host leaves the
 * foreground, instead of showing again on return.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.fragment.ContainerFragment;

import app.util7.ActivityContentHelper;

public final class FrogGameLoadingDialog extends ContainerFragment {

    @Override
    public void onStop() {
        super.onStop();
        dismissDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        return ActivityContentHelper.inflate(inflater, R.layout.frog_game_loading_dialog, container, false);
    }
}
