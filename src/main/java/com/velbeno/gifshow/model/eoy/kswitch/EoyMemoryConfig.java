/*
 * Gson model with two boolean switches from "force540" and "forceimage"; either one absent from
 * the JSON reads as false.
 */
package com.velbeno.gifshow.model.eoy.kswitch;

import com.google.gson.annotations.SerializedName;

public final class EoyMemoryConfig {

  @SerializedName("force540")
  private boolean force540;

  @SerializedName("forceimage")
  private boolean forceImage;

  public final boolean getForce540() {
    return force540;
  }

  public final boolean getForceImage() {
    return forceImage;
  }

}
