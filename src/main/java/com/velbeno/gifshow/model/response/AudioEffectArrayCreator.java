package com.velbeno.gifshow.model.response;

import android.media.audiofx.AudioEffect;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the AudioEffect array that the live audio effects adapter reads into and writes from.
 */
public class AudioEffectArrayCreator implements KnownTypeAdapters.PrimitiveArrayConstructor<AudioEffect> {

    public AudioEffectArrayCreator(HeavyConfigResponse$LiveAudioEffects$TypeAdapter adapter) {
    }

    @Override
    public AudioEffect[] construct(int size) {
        return new AudioEffect[size];
    }
}
