/*
 * Covers two variants of the app target, chosen by one int. Variant 0 selects one package, id,
 * tertiary id, key and label, and any other value selects the other set; text and the installed
 * check come from InstalledAppPlatform.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import app.util7.ActivityContentHelper;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;

public final class WhatsAppVariantPlatform extends InstalledAppPlatform {
  /**
   * Fixed at construction and read by every getter.
   */
  public final int variant;

  public WhatsAppVariantPlatform(KwaiActivity activity, int variant) {
    super(activity);
    this.variant = variant;
  }

  /**
   * This form runs the parent's no-activity constructor.
   */
  public WhatsAppVariantPlatform(int variant) {
    this.variant = variant;
  }

  @Override
  public int getPlatformId() {
    switch (variant) {
      default:
        return R.id.platform_id_whatsapp_group;
      case 0:
        return R.id.platform_id_fm_whatsapp;
    }
  }

  @Override
  public int getTertiaryId() {
    switch (variant) {
      default:
        return 65;
      case 0:
        return 68;
    }
  }

  @Override
  public String getPackageName() {
    switch (variant) {
      default:
        return "com.whatsapp";
      case 0:
        return "com.fmwhatsapp";
    }
  }

  @Override
  public String getKey() {
    switch (variant) {
      default:
        return "WHATS_APP_GROUP";
      case 0:
        return "FM_WHATS_APP";
    }
  }

  @Override
  public String getDisplayName(Resources resources) {
    switch (variant) {
      default:
        // Resources go straight to the lookup here, without the parent's null fallback.
        return ActivityContentHelper.getString(resources, R.string.e5_);
      case 0:
        return "FM\nWhatsApp";
    }
  }
}
