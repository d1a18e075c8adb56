package app.profile;

import com.torrotra.prirobex.pages.profile.ProfileFragment;

import app.functions.SingleArgFunction;
import app.unit.KotlinUnit;

public final class ProfileNameSetter implements SingleArgFunction {
    public final ProfileFragment profileFragment;

    public ProfileNameSetter(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    /**
     * Logs a button click for the given string and returns the unit instance; non-String input
     * fails the cast.
     */
    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        this.profileFragment.logButtonClick(it);
        return KotlinUnit.INSTANCE;
    }
}
