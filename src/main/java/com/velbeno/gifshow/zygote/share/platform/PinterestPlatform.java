/*
 * Describes a fixed third-party share target by package, key, resource id and literal label. It
 * leaves the installed check to checkAvailable, given a PinterestAvailability built on this
 * instance.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;

public class PinterestPlatform extends BaseSharePlatform
    implements shareapi.SharePlatformCapability, shareapi.SharePlatformExtension {
  public PinterestPlatform(KwaiActivity activity) {
    super(activity);
  }

  @Override
  public ShareChannelType getChannelType() {
    return ShareChannelType.THIRD_PARTY;
  }

  @Override
  public String getPackageName() {
    return "com.pinterest";
  }

  @Override
  public int getPlatformId() {
    return R.id.platform_id_pinterest;
  }

  @Override
  public String getKey() {
    return "pinterest";
  }

  @Override
  public String getDisplayName(Resources resources) {
    return "Pinterest";
  }

  @Override
  public boolean isInstalled() {
    // Intent flags and default text come from BaseSharePlatform, since neither is overridden here.
    return checkAvailable(PinterestPlatform.class, new PinterestAvailability(this));
  }
}
