/*
 * Holds a dispatcher and a flag so that run() reports the new skip silence setting through
 * skipSilenceEnabledChanged when the task is executed.
 */
package app.audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Dispatches a skip silence change to a {@link AudioRendererEventListener}.
 */
public final class SkipSilenceTask implements Runnable {

    public final AudioRendererEventListener.EventDispatcher eventDispatcher;
    public final boolean skipSilenceEnabled;

    public SkipSilenceTask(AudioRendererEventListener.EventDispatcher eventDispatcher, boolean skipSilenceEnabled) {
      this.eventDispatcher = eventDispatcher;
      this.skipSilenceEnabled = skipSilenceEnabled;
    }

    @Override
    public final void run() {
      // The flag is forwarded as given; nothing here compares it with an earlier value.
      eventDispatcher.skipSilenceEnabledChanged(skipSilenceEnabled);
    }
}
