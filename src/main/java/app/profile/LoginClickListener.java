/*
 * Click handler that opens the login screen from the profile page and logs a PROFILE_BUTTON
 * "login" event.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.frog.game.combus.utils.BizUtils;
import com.torrotra.prirobex.pages.profile.ProfileFragment;
import com.torrotra.prirobex.pages.profile.login.LoginActivity;
import com.velbeno.gifshow.autolog.AutoLogHelper;

public final class LoginClickListener implements View.OnClickListener {
    public final ProfileFragment profileFragment;

    public LoginClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        // When BizUtils reports a fast double click within the 1500 ms window, neither the launch
        // nor the log happens.
        if (!BizUtils.isFastDoubleClick(1500L)) {
            LoginActivity.Companion companion = LoginActivity.Companion;
            FragmentActivity activity = this.profileFragment.getActivity();
            // The source tag PRIROBEX_PROFILE_PAGE is passed along with the host activity.
            companion.launch(activity, "PRIROBEX_PROFILE_PAGE");
            this.profileFragment.logEventWithButton("PROFILE_BUTTON", "login");
        }
    }
}
