package com.velbeno.gifshow.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import app.util7.AudioFocusListener;

/**
 * The app's audio focus: its AudioManager, its focus listener and, from API 26, the one
 * AudioFocusRequest (music stream, transient focus) that is requested and abandoned.
 */
public final class AudioFocusHelper {
    public final AudioManager audioManager;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;
    private Object focusRequest;

    public AudioFocusHelper(Context context) {
        this.audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.focusChangeListener = new AudioFocusListener(this);
    }

    /** Built once, so that requesting and abandoning use the same object. */
    public AudioFocusRequest getFocusRequest() {
        if (focusRequest == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .build())
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .build();
        }
        return (AudioFocusRequest) focusRequest;
    }
}
