/*
 * Describes an app share target and serves as parent to variants that override its id, key,
 * package and label. Its default text depends on the model's shareBiz: live, photo, profile and
 * tag each combine title, URL and built text differently, any other tag gets nothing, and an empty
 * result falls back to the parent's text. The installed check goes through checkAvailable with a
 * PlatformAvailabilityCheck on this instance.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import aegon.chrome.base.LogStringBuilder;
import prefs.PrefsWriter;
import app.device.DeviceInfo2;
import app.util7.ActivityContentHelper;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;
import com.velbeno.utility.TextUtils;
import log.upload.ExceptionLogger;

import java.util.Objects;

public class InstalledAppPlatform extends BaseSharePlatform
    implements shareapi.SharePlatformCapability, shareapi.SharePlatformExtension {
  public static final int DEFAULT_TYPE;

  static {
    DEFAULT_TYPE = 0;
  }

  public InstalledAppPlatform() {}

  public InstalledAppPlatform(KwaiActivity activity) {
    super(activity);
  }

  @Override
  public ShareChannelType getChannelType() {
    return ShareChannelType.THIRD_PARTY;
  }

  @Override
  public void applyIntentFlags(final Intent intent) {
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
  }

  @Override
  public int getSecondaryId() {
    return R.drawable.b_n;
  }

  @Override
  public String getPackageName() {
    return "com.whatsapp";
  }

  @Override
  public int getPlatformId() {
    return R.id.platform_id_whatsapp;
  }

  @Override
  public String getKey() {
    return "whatsapp";
  }

  @Override
  public String getDisplayName(Resources resources) {
    // Without resources the literal name is returned, and WhatsAppStatusPlatform builds its own
    // fallback label from it.
    return (resources != null)
        ? ActivityContentHelper.getString(resources, R.string.e62)
        : "WhatsApp";
  }

  @Override
  public String getDefaultText(ShareModel shareModel) {
    String shareText = buildShareText(shareModel);
    final String shareBiz = shareModel.shareBiz;
    // A null shareBiz throws NullPointerException here; an unknown tag clears the text so that the
    // fallback below applies.
    switch (Objects.requireNonNull(shareBiz)) {
      default:
        shareText = "";
        break;
      case "live":
        shareText = String.format("%s %s", shareModel.title, shareModel.shareUrl);
        break;
      case "photo":
        // If the built text is empty, the prefix string comes from the application, or from the
        // activity when no application is set, and is joined to the URL with a newline.
        shareText = buildShareText(shareModel);
        if (TextUtils.isNullOrEmpty(shareText)) {
          Context ctx = DeviceInfo2.getApplication();
          if (ctx == null) {
            ctx = activity;
          }
          String preText = ctx.getString(R.string.ec6);
          shareText = preText + '\n' + shareModel.shareUrl;
        }
        break;
      case "profile":
        String preText = shareModel.title;
        // Subclasses override getKey, so for them the prefix stays the model title instead of the
        // resource string.
        if (getKey().equals("whatsapp")) {
          preText = ActivityContentHelper.getString(activity.getResources(), R.string.ec7);
        }
        // The prefix plus URL is used only when buildShareText produced nothing.
        if (TextUtils.isNullOrEmpty(shareText)) {
          shareText = LogStringBuilder.builderOf(preText).append(shareModel.shareUrl).toString();
        }
        break;
      case "tag":
        String shareUrl = SharePlatformUtils.getShareUrl(shareModel.tagInfo);
        // With no built text, the title and a space start a builder that goes with the share URL
        // and tag URL to ExceptionLogger.appendPair; otherwise the built text and tag URL go to
        // PrefsWriter.concat.
        shareText = TextUtils.isNullOrEmpty(shareText)
            ? ExceptionLogger.appendPair(new StringBuilder().append(shareModel.title).append(" "),
                shareModel.shareUrl, shareUrl)
            : PrefsWriter.concat(shareText, shareUrl);
        break;
    }
    // Fall back to the generic text when no platform-specific text was built
    if (TextUtils.isNullOrEmpty(shareText)) {
      shareText = super.getDefaultText(shareModel);
    }
    return shareText;
  }

  @Override
  public boolean isWhitelisted() {
    return true;
  }

  @Override
  public boolean isInstalled() {
    return checkAvailable(getClass(), new PlatformAvailabilityCheck(this, 1));
  }
}
