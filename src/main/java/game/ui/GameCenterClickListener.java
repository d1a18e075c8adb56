/*
 * Click handler bound to one FrogVersionUpgradeView that passes the view's button sub-text,
 * game-center tag and page type to the view's result listener through gotoGameCenter.
 */
package game.ui;

import android.view.View;

import com.kwai.frog.game.combus.utils.BizUtils;
import com.kwai.frog.game.ztminigame.ui.FrogVersionUpgradeView;
import com.velbeno.utility.TextUtils;

public final class GameCenterClickListener implements View.OnClickListener {
    public GameCenterClickListener(FrogVersionUpgradeView versionView) {
        this.versionView = versionView;
    }

    @Override
    public final void onClick(View view) {
        FrogVersionUpgradeView upgradeView = this.versionView;
        String marketUrlPrefix = FrogVersionUpgradeView.marketUrlPrefix;
        // Repeat clicks in quick succession are dropped. Nothing happens unless a listener is set
        // and all three strings are non-empty, so gotoGameCenter never receives an empty argument.
        if (!BizUtils.isFastDoubleClick() && upgradeView.resultListener != null && !TextUtils.isEmpty(upgradeView.buttonSubText) && !TextUtils.isEmpty(upgradeView.gameCenterTag) && !TextUtils.isEmpty(upgradeView.pageType)) {
            upgradeView.resultListener.gotoGameCenter(upgradeView.buttonSubText, upgradeView.gameCenterTag, upgradeView.pageType);
        }

    }

    public final FrogVersionUpgradeView versionView;


}
