package app.config3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.config.consumer.HeavyConsumeConfig$TypeAdapter;
import com.velbeno.gifshow.model.AudioEffect;

public class AudioEffectArrayFallbackAdapter implements KnownTypeAdapters.g_2 {
    public AudioEffectArrayFallbackAdapter(HeavyConsumeConfig$TypeAdapter adapter) {
    }

    @Override
    public Object[] a(int size) {
        // Builds a typed AudioEffect array of the requested length, so casting the result to
        // AudioEffect[] succeeds.
        return new AudioEffect[size];
    }
}
