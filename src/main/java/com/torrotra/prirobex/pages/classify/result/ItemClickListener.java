/*
 * Click handler for a whole result row: it logs the tap through the auto-log helper, then asks its
 * presenter to open the game using the url, holder state and item captured at bind time.
 */
package com.torrotra.prirobex.pages.classify.result;

import android.view.View;

import com.velbeno.gifshow.autolog.AutoLogHelper;

import game.GameInfo;

public final class ItemClickListener implements View.OnClickListener {

    public final ClassifyResultAdapter.ClassifyQueryResulPresenter presenter;

    public final String jumpUrl;

    public final Object clickData;

    public final GameInfo gameInfo;

    public ItemClickListener(ClassifyResultAdapter.ClassifyQueryResulPresenter classifyQueryResulPresenter, String jumpUrl, Object obj, GameInfo gameInfo2) {
        this.presenter = classifyQueryResulPresenter;
        this.jumpUrl = jumpUrl;
        this.clickData = obj;
        this.gameInfo = gameInfo2;
    }

    @Override
    public final void onClick(View view) {
        // Logging happens before openGame, so the tap is recorded even if the launch throws.
        AutoLogHelper.logViewOnClick(view);
        this.presenter.openGame(this.jumpUrl, this.clickData, this.gameInfo);
    }
}
