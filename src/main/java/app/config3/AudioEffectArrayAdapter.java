package app.config3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.config.consumer.HeavyConsumeConfig$TypeAdapter;
import com.velbeno.gifshow.model.AudioEffect;

public class AudioEffectArrayAdapter implements KnownTypeAdapters.g_2 {
    public AudioEffectArrayAdapter(HeavyConsumeConfig$TypeAdapter adapter) {
    }

    @Override
    public Object[] a(int size) {
        // Returns a real AudioEffect[] rather than Object[], so the result can be cast to
        // AudioEffect[].
        return new AudioEffect[size];
    }
}
