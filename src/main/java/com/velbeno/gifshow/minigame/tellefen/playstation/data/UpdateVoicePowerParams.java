/*
 * Wraps a single float voice power value, serialized under "voicePower".
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.data;

import com.google.gson.annotations.SerializedName;

public class UpdateVoicePowerParams {
    public float getVoicePower() {
        return voicePower;
    }

    @SerializedName("voicePower")
    private float voicePower;
    public UpdateVoicePowerParams(float voicePower) {
        this.voicePower = voicePower;
    }
}
