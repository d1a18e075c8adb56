package sampling;

import com.kwai.middleware.skywalker.bus.BaseMessageEvent;

import java.util.List;

/**
 * The load events kept after sampling, posted on the event bus for reporting.
 */
public final class SampledEventsTask extends BaseMessageEvent {
    public final List mEvents;

    public SampledEventsTask(List events) {
        mEvents = events;
    }
}
