/*
 * Gson holder mapping the liveAudioEffects key to an AudioEffect array, which stays null when the
 * key is absent.
 */
package app.config3;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.AudioEffect;

public class LiveAudioEffectsConfig {
    @SerializedName("liveAudioEffects")
    public AudioEffect[] mLiveAudioEffects;

    public LiveAudioEffectsConfig() {
    }
}
