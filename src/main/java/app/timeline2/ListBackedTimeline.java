/*
 * A Subtitle holding at most one cue, exposed as a single event at time 0. Any time at or after 0
 * returns the cue list; earlier times return none.
 */
package app.timeline2;

import java.util.Collections;
import java.util.List;

import subtitle.Subtitle;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;

public final class ListBackedTimeline implements Subtitle {
    public static final ListBackedTimeline EMPTY = new ListBackedTimeline();
    public final List<Cue> items;

    public ListBackedTimeline(Cue cue) {
        this.items = Collections.singletonList(cue);
    }

    public ListBackedTimeline() {
        this.items = Collections.emptyList();
    }

    @Override // subtitle.Subtitle
    public List<Cue> getCues(long j) {
        return j >= 0 ? this.items : Collections.emptyList();
    }

    @Override // subtitle.Subtitle
    public long getEventTime(int i) {
        // Only index 0 is valid, matching the event count of 1.
        Assertions.checkArgument(i == 0);
        return 0;
    }

    @Override // subtitle.Subtitle
    public int getNextEventTimeIndex(long j) {
        // A time before 0 points at event 0; at or after 0 there is no later event, so the result
        // is -1.
        return j < 0 ? 0 : -1;
    }

    @Override // subtitle.Subtitle
    public int getEventTimeCount() {
        return 1;
    }
}
