/*
 * Click handler for a whole My Games row: it records the click with AutoLogHelper, then hands the
 * jump URL, the bind-time caller context and the game to MyGamesPresenter.launchGame, which opens
 * the game and logs the click event.
 */
package com.torrotra.prirobex.pages.profile.mygames;

import android.view.View;

import app.game.GameInfo;

import com.velbeno.gifshow.autolog.AutoLogHelper;

public final class ItemClickListener implements View.OnClickListener {
    public final MyGamesAdapter.MyGamesPresenter presenter;

    public final String jumpUrl;

    public final Object payload;

    public final GameInfo game;

    public ItemClickListener(MyGamesAdapter.MyGamesPresenter myGamesPresenter, String url, Object payload, GameInfo game) {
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
