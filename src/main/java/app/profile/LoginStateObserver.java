/*
 * Switches the profile screen between its logged-in and logged-out layouts each time the observed
 * value changes. True hides the login text and the divider above my games, and shows the wallet.
 * False reverses those, makes the login text tappable and records a "login" button event. Every
 * view field is null-checked, so views that are not there are skipped.
 */
package app.profile;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.torrotra.prirobex.pages.profile.ProfileFragment;

import app.touch.PressEffectListener;

public final class LoginStateObserver implements Observer<Object> {
    public final ProfileFragment profileFragment;

    public LoginStateObserver(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onChanged(Object o) {
        // A null value throws NullPointerException when unboxed, and a non-Boolean throws
        // ClassCastException.
        Boolean it = (Boolean) o;
        if (it.booleanValue()) {
            TextView textView = this.profileFragment.profileLogText;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            View view = this.profileFragment.myGamesTopDivider;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            View view2 = this.profileFragment.walletRootView;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        } else {
            TextView textView2 = this.profileFragment.profileLogText;
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }
            // A one-element array, so the shared press-effect listener is attached to the login
            // text only.
            View[] viewArr = {this.profileFragment.profileLogText};
            for (int i = 0; i < viewArr.length; i++) {
                View pressView = viewArr[i];
                if (pressView != null) {
                    pressView.setOnTouchListener(PressEffectListener.INSTANCE);
                }
            }
            ProfileFragment fragment = this.profileFragment;
            TextView textView3 = fragment.profileLogText;
            if (textView3 != null) {
                // Each false emission sets a new listener, replacing the earlier one.
                textView3.setOnClickListener(new LoginClickListener(fragment));
            }
            // This runs on every false emission, not only when the text is tapped.
            this.profileFragment.logButtonClick("login");
            View view3 = this.profileFragment.myGamesTopDivider;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }
            View view4 = this.profileFragment.walletRootView;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
        }
    }
}
