/*
 * Holds a dispatcher and a position so that run() reports that position, in microseconds, through
 * positionAdvancing when the task is executed.
 */
package app.audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Dispatches an audio position advancing event to a {@link AudioRendererEventListener}.
 */
public final class AudioPositionTask implements Runnable {

    public final AudioRendererEventListener.EventDispatcher eventDispatcher;
    public final long positionUs;

    public AudioPositionTask(AudioRendererEventListener.EventDispatcher eventDispatcher, long positionUs) {
      this.eventDispatcher = eventDispatcher;
      this.positionUs = positionUs;
    }

    @Override
    public final void run() {
      // The stored value is forwarded as given; nothing here compares it with earlier positions.
      eventDispatcher.positionAdvancing(positionUs);
    }
}
