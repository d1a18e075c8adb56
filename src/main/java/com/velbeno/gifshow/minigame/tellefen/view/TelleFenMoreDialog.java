package com.velbeno.gifshow.minigame.tellefen.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.KwaiDialogFragment;

import com.torrotra.snaplaycoin.R;

import tellefen.ui.MoreDialogAboutClickListener;
import tellefen.ui.MoreDialogAddDesktopClickListener;
import tellefen.ui.MoreDialogDismissClickListener;
import tellefen.ui.MoreDialogRefreshClickListener;
import tellefen.ui.MoreDialogShareClickListener;
import tellefen.ui.MoreDialogTaskRunner;

/**
 * The game page's "more" panel: share to friends, add the game to the home screen, restart it,
 * about, and cancel. Each entry tells the close-and-more view's listener and closes the panel.
 */
public class TelleFenMoreDialog extends KwaiDialogFragment {
    /** The listener of the close-and-more view that opened this panel. */
    public TelleFenCloseAndMoreView.CloseAndMoreOnClickListener onClickListener;
    /** A landscape game shows the panel at the right edge, a portrait one at the bottom. */
    public boolean landScapeGame;
    /** Set for a game that runs in a chat room. */
    public boolean adapterChatroomUi;
    public boolean isGameReady = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tellefen_more_dialog, container, false);
        view.findViewById(R.id.more_dialog_share).setOnClickListener(new MoreDialogShareClickListener(this));
        view.findViewById(R.id.more_dialog_add_desktop).setOnClickListener(new MoreDialogAddDesktopClickListener(this));
        // A game that is not ready yet has nothing to restart.
        View refresh = view.findViewById(R.id.more_dialog_refresh);
        refresh.setVisibility(isGameReady ? View.VISIBLE : View.GONE);
        refresh.setOnClickListener(new MoreDialogRefreshClickListener(this));
        view.findViewById(R.id.more_dialog_about).setOnClickListener(new MoreDialogAboutClickListener(this));
        view.findViewById(R.id.more_dialog_cancel).setOnClickListener(new MoreDialogDismissClickListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(landScapeGame ? Gravity.END : Gravity.BOTTOM);
            window.setLayout(landScapeGame ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    landScapeGame ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A tap outside or the back key cancels like the cancel entry. */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        new MoreDialogTaskRunner(this, 0).invoke();
    }
}
