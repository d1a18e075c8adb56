package subtitle;

import androidx.media3.common.text.Cue;

import java.util.List;

/**
 * A decoded subtitle, seen as a list of event times and the cues active at a given time.
 */
public interface Subtitle {

    List<Cue> getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    int getNextEventTimeIndex(long timeUs);
}
