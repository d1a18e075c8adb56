package subtitle;

import java.util.List;

/**
 * Event times are addressed by index, bounded by getEventTimeCount.
 */
public interface Subtitle {

    List<g1.a_2> getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    int getNextEventTimeIndex(long timeUs);
}
