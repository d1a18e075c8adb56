/*
 * Error handler for a rank data fetch. Whatever error arrives, it answers the listener, when one
 * is present, with -1 and "network error", then logs the failure; the error object itself is never
 * read.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import io.reactivex.functions.Consumer;

public final class RankDataGetErrorConsumer<T> implements Consumer {
    public final CmdHandlerCompleteListener listener;

    public RankDataGetErrorConsumer(CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        this.listener = cmdHandlerCompleteListener;
    }

    @Override
    public void accept(Object obj) {
        CmdHandlerCompleteListener cmdHandlerCompleteListener = this.listener;
        if (cmdHandlerCompleteListener != null) {
            cmdHandlerCompleteListener.onResponse(-1, "network error", null, null);
        }
        ZtGameLog.e("ZtGameRankBridges", "getRankData Net Error");
    }
}
