/*
 * Serves as the base for third-party app share channels. Each one is whitelisted and counts as
 * installed only when the package returned by getPackageName is installed on the device.
 * getDefaultText builds the share text from the model's title and URL.
 */
package com.velbeno.gifshow.zygote.share.platform;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.utility.ProcessStats;
import com.velbeno.utility.TextUtils;
import app.core.AppServices;
import app.share.model.ShareErrorCode;

public abstract class DefaultSharePlatform extends BaseSharePlatform
    implements shareapi.SharePlatformExtension, shareapi.SharePlatformCapability {
  public DefaultSharePlatform() {}

  public DefaultSharePlatform(KwaiActivity activity) {
    super(activity);
  }

  @Override
  public ShareChannelType getChannelType() {
    return ShareChannelType.THIRD_PARTY;
  }

  @Override
  public String getDefaultText(ShareModel shareModel) {
    String shareText = shareModel.shareUrl;
    // A missing share URL is reported as an EMPTY_CODE error and yields "" before the title is
    // checked.
    if (TextUtils.isNullOrEmpty(shareText)) {
      AppServices.reportShareError("shareUrl cant be null", ShareErrorCode.EMPTY_CODE);
      return "";
    }
    shareText = shareModel.title;
    if (TextUtils.isNullOrEmpty(shareText)) {
      // With no title, the base class's default text is used.
      return super.getDefaultText(shareModel);
    }
    // The title and a '\n' separator come first, then the share URL is appended after them.
    return androidx.appcompat.widget.e_2.builderOf(shareText, '\n')
        .append(shareModel.shareUrl)
        .toString();
  }

  @Override
  public boolean isWhitelisted() {
    return true;
  }

  @Override
  public boolean isInstalled() {
    // getPackageName resolves to the concrete subclass, and its class is what checkAvailable
    // receives.
    return checkAvailable(getClass(),
        new Availability() {
          @Override
          public final boolean isAvailable() {
            return ProcessStats.isPackageInstalled(getPackageName());
          }
        });
  }
}
