/*
 * Overrides only the id, tertiary id, package, label and key of the app target, so text building,
 * intent flags and the installed check are inherited. Because its key differs from the parent's,
 * profile shares use the model title as the prefix.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;

public final class YoWhatsAppPlatform extends InstalledAppPlatform {
  public YoWhatsAppPlatform() {

  }

  public YoWhatsAppPlatform(KwaiActivity activity) {
    super(activity);
  }

  @Override
  public int getPlatformId() {
    return R.id.platform_id_yo_whatsapp;
  }

  @Override
  public int getTertiaryId() {
    return 67;
  }

  @Override
  public String getPackageName() {
    return "com.yowhatsapp";
  }

  @Override
  public String getDisplayName(Resources resources) {
    return "Yo\nWhatsApp";
  }

  @Override
  public String getKey() {
    return "YO_WHATS_APP";
  }
}
