/*
 * Gson model of three integer thresholds read from "free_ram", "ram" and "rank"; with no setters,
 * any key absent from the JSON leaves its getter returning zero.
 */
package com.velbeno.gifshow.model.eoy.kswitch;

import com.google.gson.annotations.SerializedName;

/**
 * 年终相册的 Android 机型配置
 */
public final class EoyAlbumDeviceConfig {

  @SerializedName("free_ram")
  private int freeRam;

  @SerializedName("ram")
  private int ram;

  @SerializedName("rank")
  private int rank;

  public final int getFreeRam() {
    return freeRam;
  }

  public final int getRam() {
    return ram;
  }

  public final int getRank() {
    return rank;
  }

}
