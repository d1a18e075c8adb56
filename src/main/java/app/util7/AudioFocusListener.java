/*
 * Implements the platform audio focus callback for an AudioFocusHelper; a focus change only checks
 * that the helper is non-null.
 */
package app.util7;

import android.media.AudioManager;

import com.velbeno.gifshow.util.AudioFocusHelper;

import java.util.Objects;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusHelper helper;

    public AudioFocusListener(AudioFocusHelper audioFocusHelper) {
        this.helper = audioFocusHelper;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        // The focus change code is ignored; a null helper makes requireNonNull throw
        // NullPointerException.
        Objects.requireNonNull(this.helper);
    }
}
