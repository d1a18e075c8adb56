/*
 * Click handler for the play button of a My Games row, behaving the same as ItemClickListener: it
 * records the view click with AutoLogHelper, then passes the stored jump URL, caller context and
 * game to MyGamesPresenter.launchGame.
 */
package com.torrotra.prirobex.pages.profile.mygames;

import android.view.View;

import app.game.GameInfo;

import com.velbeno.gifshow.autolog.AutoLogHelper;

public final class PlayClickListener implements View.OnClickListener {
    public final MyGamesAdapter.MyGamesPresenter presenter;

    public final String jumpUrl;

    public final Object payload;

    public final GameInfo game;

    public PlayClickListener(MyGamesAdapter.MyGamesPresenter myGamesPresenter, String url, Object payload, GameInfo game) {
        this.presenter = myGamesPresenter;
        this.jumpUrl = url;
        this.payload = payload;
        this.game = game;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        this.presenter.launchGame(this.jumpUrl, this.payload, this.game);
    }
}
