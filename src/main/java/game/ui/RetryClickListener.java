/*
 * Handles taps on the upgrade view's retry or update control. Each tap that BizUtils does not flag
 * as a fast double click first tells the view's result listener, if one is set, that update was
 * clicked, and then starts a VIEW intent on the view's marketUri.
 */
package game.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.BizUtils;
import com.kwai.frog.game.ztminigame.ui.FrogLoadingView;
import com.kwai.frog.game.ztminigame.ui.FrogVersionUpgradeView;

public final class RetryClickListener implements View.OnClickListener {
    public RetryClickListener(FrogVersionUpgradeView versionView, Context context) {
        this.versionView = versionView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        FrogVersionUpgradeView upgradeView = this.versionView;
        Context viewContext = this.context;
        String marketUrlPrefix = FrogVersionUpgradeView.marketUrlPrefix;
        // Repeated fast taps are dropped, so the listener and the activity launch fire once per
        // deliberate tap.
        if (!BizUtils.isFastDoubleClick()) {
            try {
                FrogLoadingView.FrogLoadingResultListener listener = upgradeView.resultListener;
                if (listener != null) {
                    // The listener is told before the launch, so it hears of the click even when
                    // no app can open the URI.
                    listener.onUpdateClick();
                }

                viewContext.startActivity(new Intent("android.intent.action.VIEW", upgradeView.marketUri));
            } catch (ActivityNotFoundException e) {
                // A missing handler is only logged, so the tap never crashes the app.
                ZtGameLog.i("TelleFenVersionUpgradeView",
                        new StringBuilder("ActivityNotFoundException: ").append(e.getMessage()).toString());
            }

        }
    }

    public final FrogVersionUpgradeView versionView;
    public final Context context;


}
