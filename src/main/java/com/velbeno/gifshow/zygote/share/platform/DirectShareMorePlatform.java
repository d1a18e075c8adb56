/*
 * A "more" entry that reuses the default third-party behaviour but has no package name, its own
 * resource ids and key, and a label read from string resources.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import checks.NullChecks;
import app.util7.ActivityContentHelper;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;

public final class DirectShareMorePlatform extends DefaultSharePlatform {
    public DirectShareMorePlatform() {
    }

    public DirectShareMorePlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    @Override 
    public String getPackageName() {
        // With no package, the inherited isInstalled passes null to
        // ProcessStats.isPackageInstalled.
        return null;
    }

    @Override 
    public int getPlatformId() {
        return R.id.platform_id_direct_share_more;
    }

    @Override 
    public int getSecondaryId() {
        return R.drawable.a9f;
    }

    @Override 
    public String getKey() {
        return "direct_share_more";
    }

    @Override 
    public String getDisplayName(Resources resources) {
        // Resources must be non-null here, unlike targets that fall back to a literal label.
        NullChecks.checkNotNull(resources);
        return ActivityContentHelper.getString(resources, R.string.d6c);
    }
}
