/*
 * LiveData observer that updates the profile avatar from an image URL string. An empty or null URL
 * shows the bundled placeholder drawable at once. Otherwise it builds a single-URL image request
 * and hands the result to ProfileAvatarTarget, which sets the image or falls back to the same
 * placeholder.
 */
package app.profile;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.torrotra.prirobex.pages.profile.ProfileFragment;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.AppUtils2;

import java.util.ArrayList;

import app.imagefetch.ImageFetcher;
import app.imageoptions.ImageOptions;
import app.syvetia.ImageRequest;
import app.syvetia.ImageRequestBuilder;
import app.thumbnail.ImageRequestBuilder2;

public final class ProfileAvatarObserver implements Observer<Object> {
    public final ProfileFragment profileFragment;

    public ProfileAvatarObserver(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onChanged(Object o) {
        String it = (String) o;
        // Both null and "" take this branch, so no image request is made for them.
        if (it == null || it.length() == 0) {
            ImageView imageView = this.profileFragment.avatarView;
            if (imageView != null) {
                imageView.setImageDrawable(AppUtils2.getDrawableById(R.drawable.ba0));
            }
        } else {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(it);
            ImageRequestBuilder builder = new ImageRequestBuilder();
            builder.setUrls(arrayList);
            // applyOptions runs on the builder before build(), so its settings become part of the
            // request.
            ImageRequestBuilder2.applyOptions(builder, null);
            ImageRequest request = builder.build();
            ProfileAvatarTarget profileAvatarTarget = new ProfileAvatarTarget(this.profileFragment);
            ImageOptions.Builder builder2 = ImageOptions.newBuilder();
            builder2.tag = ":ks-components:ft-foundation:kwai-utils";
            ImageFetcher.fetch(request, profileAvatarTarget, builder2.build());
        }
    }
}
