/*
 * LiveData observer that shows each emitted name string in two places: the fragment's nameText and
 * its topTitleView.
 */
package app.profile;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.torrotra.prirobex.pages.profile.ProfileFragment;

public final class ProfileNameObserver implements Observer<Object> {
    public final ProfileFragment profileFragment;

    public ProfileNameObserver(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onChanged(Object o) {
        String it = (String) o;
        TextView textView = this.profileFragment.nameText;
        if (textView != null) {
            textView.setText(it);
        }
        // Each view has its own null check, so one missing view does not stop the other from
        // updating.
        TextView textView2 = this.profileFragment.topTitleView;
        if (textView2 != null) {
            textView2.setText(it);
        }
    }
}
