/*
 * Image-load callback for the profile avatar: a loaded drawable goes into the fragment's avatar
 * view, and a null result shows the ba0 placeholder, the same one ProfileAvatarObserver uses for
 * an empty URL.
 */
package app.profile;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.torrotra.prirobex.pages.profile.ProfileFragment;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.AppUtils2;

import app.imagecallback.DrawableCallback;

public final class ProfileAvatarTarget extends DrawableCallback {
    public final ProfileFragment profileFragment;

    public ProfileAvatarTarget(ProfileFragment profileFragment2) {
        this.profileFragment = profileFragment2;
    }

    @Override
    public void onDrawable(Drawable placeHolderDrawable) {
        if (placeHolderDrawable == null) {
            // avatarView is null-checked in both branches, so a result that arrives while no view
            // is set is dropped.
            ImageView imageView = this.profileFragment.avatarView;
            if (imageView != null) {
                imageView.setImageDrawable(AppUtils2.getDrawableById(R.drawable.ba0));
            }
        } else {
            ImageView imageView2 = this.profileFragment.avatarView;
            if (imageView2 != null) {
                imageView2.setImageDrawable(placeHolderDrawable);
            }
        }
    }
}
