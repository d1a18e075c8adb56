package loginsupport;

import com.torrotra.prirobex.pages.profile.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the Google sign-in of the login page; run by the page after its channel sheet has closed.
 */
public final class GoogleLoginAction implements Function0<Unit> {
    private final LoginActivity mActivity;

    public GoogleLoginAction(LoginActivity activity, int index) {
        mActivity = activity;
    }

    @Override
    public Unit invoke() {
        mActivity.googleLogin();
        return Unit.INSTANCE;
    }
}
