/*
 * LiveData observer that copies each emitted string into the fragment's coinText view, and does
 * nothing while that view is null.
 */
package app.profile;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.torrotra.prirobex.pages.profile.ProfileFragment;

public final class ProfileLabelObserver implements Observer<Object> {
    public final ProfileFragment profileFragment;

    public ProfileLabelObserver(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onChanged(Object o) {
        String it = (String) o;
        TextView textView = this.profileFragment.coinText;
        if (textView != null) {
            // The string is set unchanged on each emission.
            textView.setText(it);
        }
    }
}
