/*
 * Output buffer that wraps a decoded Subtitle and shifts its times by startTimeUs, so callers work
 * in stream time while the subtitle works in its own relative time. Queries subtract startTimeUs
 * on the way in, and event times add it on the way out. Every query throws if no subtitle is set,
 * as after clear.
 */
package subtitle;

import androidx.media3.common.text.Cue;
import androidx.media3.decoder.DecoderOutputBuffer;

import java.util.List;
import java.util.Objects;

public abstract class SubtitleOutputBuffer extends DecoderOutputBuffer implements Subtitle {
    public Subtitle subtitle;
    public long startTimeUs;

    public void clear() {
        super.clear();
        this.subtitle = null;
    }

    @Override
    public int getEventTimeCount() {
        Objects.requireNonNull(this.subtitle);
        return this.subtitle.getEventTimeCount();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        Objects.requireNonNull(this.subtitle);
        return this.subtitle.getNextEventTimeIndex(timeUs - this.startTimeUs);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        Objects.requireNonNull(this.subtitle);
        return this.subtitle.getCues(timeUs - this.startTimeUs);
    }

    @Override
    public long getEventTime(int index) {
        Objects.requireNonNull(this.subtitle);
        return this.subtitle.getEventTime(index) + this.startTimeUs;
    }

    public void setContent(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        // Long.MAX_VALUE means no offset, so the start falls back to timeUs; e.g. timeUs 5_000_000
        // with no offset makes getCues(5_200_000) query the subtitle at 200_000.
        if (subsampleOffsetUs != Long.MAX_VALUE) {
            timeUs = subsampleOffsetUs;
        }
        this.startTimeUs = timeUs;
    }
}
