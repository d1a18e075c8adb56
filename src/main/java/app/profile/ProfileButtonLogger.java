package app.profile;

import com.torrotra.prirobex.pages.profile.ProfileFragment;

import app.functions.SingleArgFunction;
import app.unit.KotlinUnit;

public final class ProfileButtonLogger implements SingleArgFunction {
    public final ProfileFragment profileFragment;

    public ProfileButtonLogger(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    /**
     * Logs the string as a PROFILE_BUTTON event; a non-String argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        this.profileFragment.logEventWithButton("PROFILE_BUTTON", it);
        return KotlinUnit.INSTANCE;
    }
}
