/*
 * Describes a fixed third-party share target by package, key, resource id and literal label. It
 * removes the subject extra from outgoing share intents and leaves the installed check to
 * checkAvailable, given a BbmAvailability built on this instance.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;

public class BbmPlatform extends BaseSharePlatform
    implements shareapi.SharePlatformCapability, shareapi.SharePlatformExtension {
  public BbmPlatform(KwaiActivity activity) {
    super(activity);
  }

  @Override
  public ShareChannelType getChannelType() {
    return ShareChannelType.THIRD_PARTY;
  }

  @Override
  public void applyIntentFlags(final Intent intent) {
    // The target receives only the body text, and any subject set earlier on the intent is
    // dropped.
    intent.removeExtra(Intent.EXTRA_SUBJECT);
  }

  @Override
  public String getPackageName() {
    return "com.bbm";
  }

  @Override
  public int getPlatformId() {
    return R.id.platform_id_bbm;
  }

  @Override
  public String getKey() {
    return "bbm";
  }

  @Override
  public String getDisplayName(Resources resources) {
    return "BBM";
  }

  @Override
  public boolean isInstalled() {
    return checkAvailable(BbmPlatform.class, new BbmAvailability(this));
  }
}
