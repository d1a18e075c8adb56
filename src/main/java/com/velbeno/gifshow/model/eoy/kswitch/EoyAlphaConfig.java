/*
 * Same shape as EoyAlbumConfig: the "android" key fills an EoyAlbumDeviceConfig, and a missing key
 * leaves getDeviceConfig returning null.
 */
package com.velbeno.gifshow.model.eoy.kswitch;

import com.google.gson.annotations.SerializedName;

public final class EoyAlphaConfig {

  @SerializedName("android")
  private EoyAlbumDeviceConfig deviceConfig;

  public final EoyAlbumDeviceConfig getDeviceConfig() {
    return deviceConfig;
  }

}
