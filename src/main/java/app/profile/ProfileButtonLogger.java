/*
 * Kotlin Function1 callback that logs each received string as a PROFILE_BUTTON event on the
 * fragment and returns Unit.INSTANCE, as Kotlin function types require.
 */
package app.profile;

import com.torrotra.prirobex.pages.profile.ProfileFragment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileButtonLogger implements Function1<Object, Unit> {
    public final ProfileFragment profileFragment;

    public ProfileButtonLogger(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final Unit invoke(Object o) {
        String it = (String) o;
        this.profileFragment.logEventWithButton("PROFILE_BUTTON", it);
        return Unit.INSTANCE;
    }
}
