/*
 * Reuses the parent app target's package, default text and installed check under its own id, key
 * and label.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import app.util7.ActivityContentHelper;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import log.upload.ExceptionLogger;

public final class WhatsAppStatusPlatform extends InstalledAppPlatform {
  public WhatsAppStatusPlatform(KwaiActivity activity) {
    super(activity);
  }

  @Override
  public int getPlatformId() {
    return R.id.platform_id_whatsapp_status;
  }

  @Override
  public String getKey() {
    return "WHATS_APP_STATUS";
  }

  @Override
  public String getDisplayName(Resources resources) {
    // Without resources, the parent's literal fallback name and " Status" go to
    // ExceptionLogger.appendPair with a new builder.
    return (resources != null)
        ? ActivityContentHelper.getString(resources, R.string.e61)
        : ExceptionLogger.appendPair(new StringBuilder(), super.getDisplayName(resources), " Status");
  }
}
