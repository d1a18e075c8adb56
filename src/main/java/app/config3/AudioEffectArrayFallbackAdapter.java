/*
 * Creates AudioEffect arrays of a requested length, in the same way as the primary audio effect
 * array adapter, wherever stag's KnownTypeAdapters needs an array constructor.
 */
package app.config3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.response.HeavyConfigResponse$LiveAudioEffects$TypeAdapter;
import com.velbeno.gifshow.model.AudioEffect;

public class AudioEffectArrayFallbackAdapter implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public AudioEffectArrayFallbackAdapter(HeavyConfigResponse$LiveAudioEffects$TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        // The array starts with every slot null, ready to be filled element by element.
        return new AudioEffect[size];
    }
}
