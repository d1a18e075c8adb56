package app.profile;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.torrotra.prirobex.pages.profile.ProfileFragment;

public final class ProfileSubtitleObserver implements Observer<Object> {
    public final ProfileFragment profileFragment;

    public ProfileSubtitleObserver(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onChanged(Object o) {
        String it = (String) o;
        // Null or empty hides idText with GONE so it takes no space; otherwise it is made
        // VISIBLE before the text is set.
        if (it == null || it.length() == 0) {
            TextView textView = this.profileFragment.idText;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else {
            TextView textView2 = this.profileFragment.idText;
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }
            TextView textView3 = this.profileFragment.idText;
            if (textView3 != null) {
                textView3.setText(it);
            }
        }
    }
}
