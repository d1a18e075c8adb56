package modules;

import com.kwai.frog.game.KSFrogSDK;
import com.kwai.frog.game.ztminigame.data.FrogLoginData;
import com.velbeno.gifshow.user.auth.QCurrentUser;

import app.account.AccountSession;
import app.launch2.BaseInitModule;

/**
 * Lifecycle module shared by every module set: it hands the app's sign-in and sign-out to the game
 * SDK (the kept account's id, service token and token), the account kept from an earlier run at the
 * start, and keeps BaseInitModule's other hooks.
 */
public final class CommonInitModule extends BaseInitModule {

    @Override
    public void onCreate() {
        if (AccountSession.isLoggedIn()) {
            onLoginFinished();
        }
    }

    @Override
    public void onLoginFinished() {
        QCurrentUser user = AccountSession.currentUser;
        KSFrogSDK.onLogin(new FrogLoginData(user.getId(), user.token(), user.getToken()));
    }

    @Override
    public void onLogoutFinished() {
        KSFrogSDK.onLogout();
    }
}
