/*
 * Handles the error side of two RxJava subscriptions, with kind choosing the path. Kind 0 resets a
 * GameConfigManager's load state to idle and logs the error message. Any other kind logs the full
 * stack trace, then aborts a share interceptor chain with that trace as the reason.
 */
package app.minigame.config;

import android.util.Log;

import app.logging2.SocialLogger;

import com.kwai.frog.game.combus.log.ZtGameLog;

import io.reactivex.functions.Consumer;

import app.share.chain.InterceptorChain;
import app.share.chain.ShareInterceptor;

public final class ConfigErrorConsumer implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object value) {
        // GameConfigManager.requestConfig passes kind 0. Every other value goes to default, which
        // needs target to be a ChainContext that is also an InterceptorChain, or the casts throw.
        switch (kind) {
            case 0: {
                GameConfigManager manager = (GameConfigManager) target;
                Throwable error = (Throwable) value;
                // Putting state back to 0 lets the next requestConfig call start a new load.
                // Listeners that were already queued stay in the list.
                manager.state = 0;
                ZtGameLog.e("ZtGameConfigManager", "" + error.getMessage());
                return;
            }
            default: {
                ShareInterceptor.ChainContext context = (ShareInterceptor.ChainContext) target;
                Throwable error = (Throwable) value;
                SocialLogger.INSTANCE.infoWithTag("shareFeature", "shareChainTag", "requestSharePanelConfig exp = " + Log.getStackTraceString(error));
                String stackTraceString = Log.getStackTraceString(error);
                ((InterceptorChain) context).abort(stackTraceString);
                return;
            }
        }
    }

    public ConfigErrorConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
