/*
 * Gson model of three integer settings whose JSON keys differ from the field names: "coldstart"
 * fills coldStart, "post" fills postCamera and "foru_server_album" fills postForU; absent keys
 * read as zero.
 */
package com.velbeno.gifshow.model.eoy.kswitch;

import com.google.gson.annotations.SerializedName;

public final class EoyPreloadConfig {

  @SerializedName("coldstart")
  private int coldStart;

  @SerializedName("post")
  private int postCamera;

  @SerializedName("foru_server_album")
  private int postForU;

  public final int getColdStart() {
    return coldStart;
  }

  public final int getPostCamera() {
    return postCamera;
  }

  public final int getPostForU() {
    return postForU;
  }

}
