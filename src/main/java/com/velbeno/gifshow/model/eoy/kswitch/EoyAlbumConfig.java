/*
 * Gson model that only wraps one Android device threshold object, read from the "android" key.
 */
package com.velbeno.gifshow.model.eoy.kswitch;

import com.google.gson.annotations.SerializedName;

/**
 * 年终相册配置
 */
public final class EoyAlbumConfig {

  @SerializedName("android")
  private EoyAlbumDeviceConfig deviceConfig;

  public final EoyAlbumDeviceConfig getDeviceConfig() {
    return deviceConfig;
  }

}
