/*
 * Builds a share target whose package, key, channel key and label all come from the remote
 * cold-start share config, which is read once into a static field when the class loads. Each
 * getter checks that field and the matching entry for null, and falls back to an empty string or
 * "PLACE_HOLDER". The installed check asks ProcessStats about whatever package name results.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import abtest.ColdStartShareHelper;
import app.core.AppServices;
import app.share.model.ShareErrorCode;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.config.ColdStartShareConfig;
import com.velbeno.utility.ProcessStats;

/**
 * Platform whose package, name and label come from the remote share config.
 */
public final class ConfiguredPlatform extends DefaultSharePlatform {
  /**
   * Null when the config has no auto-platform entry or loading threw; all instances share it.
   */
  public static ColdStartShareConfig.ShareConfig.AutoPlatformConfig sConfig;

  static {
    try {
      ColdStartShareConfig.ShareConfig config =
          ColdStartShareHelper.getShareConfig(ColdStartShareConfig.ShareConfig.class);
      sConfig = (config != null) ? config.mAutoPlatformConfig : null;
    } catch (Exception ex) {
      AppServices.reportShareError(ex.getMessage(), ShareErrorCode.EMPTY_CODE);
    }
  }

  public ConfiguredPlatform() {}

  public ConfiguredPlatform(KwaiActivity activity) {
    super(activity);
  }

  @Override
  public String getPackageName() {
    if (sConfig != null && sConfig.mPackageName != null) {
      return sConfig.mPackageName;
    }
    return "";
  }

  @Override
  public int getSecondaryId() {
    return R.drawable.b_c;
  }

  @Override
  public int getPlatformId() {
    return R.id.platform_id_place_holder;
  }

  @Override
  public int getTertiaryId() {
    return 69;
  }

  @Override
  public String getKey() {
    if (sConfig != null && sConfig.mPlatformName != null) {
      return sConfig.mPlatformName;
    }
    return "PLACE_HOLDER";
  }

  @Override
  public String getDisplayName(Resources resources) {
    if (sConfig != null && sConfig.mDisplayName != null) {
      return sConfig.mDisplayName;
    }
    return "";
  }

  @Override
  public String getChannelKey() {
    if (sConfig != null && sConfig.mPlatformName != null) {
      return sConfig.mPlatformName;
    }
    return "PLACE_HOLDER";
  }

  @Override
  public boolean isInstalled() {
    // Without a configured package, this checks the empty string.
    return ProcessStats.isPackageInstalled(getPackageName());
  }
}
