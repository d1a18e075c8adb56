/*
 * LiveData observer that writes each emitted string into the fragment's cashText view, and ignores
 * updates while that view is null.
 */
package app.profile;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.torrotra.prirobex.pages.profile.ProfileFragment;

public final class ProfileHintObserver implements Observer<Object> {
    public final ProfileFragment profileFragment;

    public ProfileHintObserver(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onChanged(Object o) {
        String it = (String) o;
        TextView textView = this.profileFragment.cashText;
        if (textView != null) {
            // The string is shown as-is, with no formatting done here.
            textView.setText(it);
        }
    }
}
