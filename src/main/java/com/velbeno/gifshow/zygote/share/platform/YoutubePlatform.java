/*
 * Names a third-party target by package, key, id and literal label on top of the default
 * package-based behaviour. It adds shareMedia, which hands the model's media file to the inherited
 * shareMediaFile along with the listener.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;

public class YoutubePlatform extends DefaultSharePlatform {
  public YoutubePlatform(KwaiActivity activity) {
    super(activity);
  }

  @Override
  public String getPackageName() {
    return "com.google.android.youtube";
  }

  @Override
  public int getPlatformId() {
    return R.id.platform_id_youtube;
  }

  @Override
  public String getKey() {
    return "youtube";
  }

  @Override
  public String getDisplayName(Resources resources) {
    return "Youtube";
  }

  public void shareMedia(ShareModel shareModel, ShareListener listener) {
    shareMediaFile(shareModel, listener, shareModel.mediaFile);
  }
}
