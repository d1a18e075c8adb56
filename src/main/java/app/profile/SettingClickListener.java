/*
 * Click handler that opens SettingActivity from the profile page and logs a PROFILE_BUTTON
 * "setting" event.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torrotra.prirobex.pages.profile.ProfileFragment;
import com.torrotra.prirobex.pages.profile.setting.SettingActivity;
import com.velbeno.gifshow.autolog.AutoLogHelper;

public final class SettingClickListener implements View.OnClickListener {
    public final ProfileFragment profileFragment;

    public SettingClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        Activity activity = this.profileFragment.getActivity();
        // getActivity() is null when the fragment is detached; then nothing opens, but the event
        // is still logged.
        if (activity != null) {
            activity.startActivity(new Intent(activity, SettingActivity.class));
        }
        // Logging follows the launch attempt on every click, with no double-click guard.
        this.profileFragment.logEventWithButton("PROFILE_BUTTON", "setting");
    }
}
