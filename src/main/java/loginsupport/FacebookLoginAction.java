package loginsupport;

import com.torrotra.prirobex.pages.profile.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the Facebook sign-in of the login page; run by the page after its channel sheet has closed.
 */
public final class FacebookLoginAction implements Function0<Unit> {
    private final LoginActivity mActivity;

    public FacebookLoginAction(LoginActivity activity, int index) {
        mActivity = activity;
    }

    @Override
    public Unit invoke() {
        mActivity.facebookLogin();
        return Unit.INSTANCE;
    }
}
