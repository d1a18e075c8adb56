/*
 * Kotlin Function1 callback that passes each received string to the fragment's logButtonClick and
 * returns Unit.INSTANCE; unlike ProfileButtonLogger, it does not go through logEventWithButton.
 */
package app.profile;

import com.torrotra.prirobex.pages.profile.ProfileFragment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileNameSetter implements Function1<Object, Unit> {
    public final ProfileFragment profileFragment;

    public ProfileNameSetter(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final Unit invoke(Object o) {
        String it = (String) o;
        this.profileFragment.logButtonClick(it);
        return Unit.INSTANCE;
    }
}
