/*
 * Receives the SharePlatformsFragment when the share panel appears and logs a share-panel show
 * stat tagged with the game id. The fragment itself is not read. GameParams is captured at
 * construction and queried on each call.
 */
package app.sybeno;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.zygote.share.fragment.SharePlatformsFragment;
import com.velbeno.utility.TextUtils;

import io.reactivex.functions.Consumer;

import params.ElementParams;
import game.stats.FrogGameStats;
import me.GameParams;

public final class SharePanelShowConsumer<T> implements Consumer<SharePlatformsFragment> {

    public final GameParams gameParams;

    public SharePanelShowConsumer(GameParams gameParams) {
        this.gameParams = gameParams;
    }

    @Override
    public void accept(SharePlatformsFragment sharePlatformsFragment) {
        ElementParams elementParams = new ElementParams();
        String gameId = this.gameParams.getGameId();
        // A null game id is sent as an empty string.
        elementParams.values.put("game_id", TextUtils.emptyIfNull(gameId));
        FrogGameStats.logShow("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_COMMON_SHARE_PANEL", elementParams.toJson());
        ZtGameLog.i("ZtSybeNoProcessor", "show fragment");
    }
}
