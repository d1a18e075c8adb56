/*
 * Decodes cue lists that arrive as serialized Bundles into single-event subtitles, using one input
 * buffer and a pool of two output buffers. The state field drives the cycle: dequeueInputBuffer
 * moves AVAILABLE to QUEUED, queueInputBuffer moves QUEUED to 2, and dequeueOutputBuffer decodes
 * the pending input and returns to AVAILABLE. Output buffers leave the deque when dequeued and
 * return through their own release override.
 */
package subtitle.decoder;

import android.os.Bundle;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.BundleCollectionUtil;

import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Objects;

import subtitle.BundleCodec;
import subtitle.Subtitle;
import subtitle.SubtitleDecoderInterface;
import subtitle.SubtitleInputBuffer;
import subtitle.SubtitleOutputBuffer;

public final class BundleCueDecoder implements SubtitleDecoderInterface {
    private static final int QUEUED = 1;
    private static final int AVAILABLE = 0;
    private static final int OUTPUT_BUFFER_COUNT = 2;
    /**
     * Holds only the free output buffers. A buffer the caller holds is absent until it is
     * released.
     */
    public final Deque<SubtitleOutputBuffer> outputBuffers = new ArrayDeque<SubtitleOutputBuffer>();
    public final BundleCodec bundleCodec = new BundleCodec();
    public final SubtitleInputBuffer inputBuffer = new SubtitleInputBuffer();
    public int state;
    public boolean released;

    public BundleCueDecoder() {
        for (int i = 0; i < OUTPUT_BUFFER_COUNT; ++i) {
            this.outputBuffers.addFirst(
                    new SubtitleOutputBuffer() {
                        @Override
                        public void release() {
                            final BundleCueDecoder that = BundleCueDecoder.this;
                            // The pool holds at most two buffers, so release fails when both are
                            // already free. The second check rejects releasing the same buffer
                            // twice.
                            Assertions.checkState(that.outputBuffers.size() < 2);
                            Assertions.checkArgument(!that.outputBuffers.contains(this));
                            this.clear();
                            that.outputBuffers.addFirst(this);
                        }
                    }
            );
        }

        this.state = AVAILABLE;
    }

    @Override
    public String getName() {
        return "BundleCueDecoder";
    }

    @Override
    public void setOutputStartTimeUs(long outputStartTimeUs) {
    }

    @Override
    public void setPositionUs(long positionUs) {
    }

    @Override
    public void flush() {
        Assertions.checkState(!this.released);
        // Only the input side is reset; output buffers still held by the caller stay out of the
        // pool until released.
        this.inputBuffer.clear();
        this.state = AVAILABLE;
    }

    @Override
    public void release() {
        // Only sets the flag, after which every other call fails its released check except release
        // itself.
        this.released = true;
    }

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() {
        Assertions.checkState(!this.released);
        // With a single input buffer, null is returned while it is with the caller or waiting to
        // be decoded.
        if (this.state != AVAILABLE) {
            return null;
        }
        this.state = QUEUED;
        return this.inputBuffer;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() {
        Assertions.checkState(!this.released);
        SubtitleOutputBuffer result = null;
        // Returns null unless input is pending and a buffer is free. The input then stays pending,
        // so a later call can decode it after a buffer is released.
        if (this.state == 2 && !this.outputBuffers.isEmpty()) {
            result = outputBuffers.removeFirst();
            if (this.inputBuffer.isEndOfStream()) {
                // end-of-stream flag
                result.addFlag(4);
            } else {
                final long timeUs = this.inputBuffer.timeUs;
                // The whole backing array is treated as the encoded Bundle.
                final byte[] cueBundle = Objects.requireNonNull(this.inputBuffer.data).array();
                final Bundle bundle = bundleCodec.decode(cueBundle);
                // The cue list is read from key "c"; if it is absent, requireNonNull throws.
                final ImmutableList<Cue> cues = BundleCollectionUtil.fromBundleList(Cue::fromBundle, Objects.requireNonNull(bundle.getParcelableArrayList("c")));
                final CueSubtitle subtitle = new CueSubtitle(timeUs, cues);
                result.setContent(this.inputBuffer.timeUs, subtitle, 0L);
            }

            // The input is reset on both the end-of-stream and the cue paths, which frees it for
            // the next dequeueInputBuffer.
            this.inputBuffer.clear();
            this.state = AVAILABLE;
        }

        return result;
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer buffer) {
        SubtitleInputBuffer inputBuffer = buffer;
        Assertions.checkState(!this.released);
        Assertions.checkState(this.state == QUEUED);
        // Only the buffer handed out by dequeueInputBuffer is accepted, and only after that call.
        Assertions.checkArgument(this.inputBuffer == inputBuffer);
        this.state = 2;
    }

    /**
     * Subtitle with one event at timeUs. All cues show from that time onward.
     */
    public static final class CueSubtitle implements Subtitle {
        public final ImmutableList<Cue> cues;
        public final long timeUs;

        public CueSubtitle(long timeUs, ImmutableList<Cue> cues) {
            this.timeUs = timeUs;
            this.cues = cues;
        }

        @Override
        public int getEventTimeCount() {
            return 1;
        }

        @Override
        public long getEventTime(int index) {
            Assertions.checkArgument(index == 0);
            return this.timeUs;
        }

        @Override
        public int getNextEventTimeIndex(long timeUs) {
            // With timeUs 1000, a query at 500 gives index 0 and a query at 1000 gives -1, meaning
            // no later event.
            return this.timeUs > timeUs ? 0 : -1;
        }

        @Override
        public List<Cue> getCues(long timeUs) {
            // With timeUs 1000, a query at 999 gives an empty list and 1000 or later gives all the
            // cues.
            return timeUs >= this.timeUs ? this.cues : ImmutableList.of();
        }
    }
}
