/*
 * Creates AudioEffect arrays of a requested length, for use where stag's KnownTypeAdapters needs
 * an array constructor while reading JSON arrays of audio effects.
 */
package app.config3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.response.HeavyConfigResponse$LiveAudioEffects$TypeAdapter;
import com.velbeno.gifshow.model.AudioEffect;

public class AudioEffectArrayAdapter implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public AudioEffectArrayAdapter(HeavyConfigResponse$LiveAudioEffects$TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        // The array starts with every slot null, ready to be filled element by element.
        return new AudioEffect[size];
    }
}
