/*
 * Wraps two untyped objects and an int selector so one instance can serve as a ListenerSet event
 * or as a c9.a_2.a_3 task. invoke reads the pair as an EventTime with AudioAttributes when type is
 * 0, or with Metadata for any other value, and calls the matching AnalyticsListener method.
 * execute reads the pair as an a9.m_2 and a String-to-Integer map.
 */
package app.analytics.events;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.Map;
import java.util.Objects;

public final class AudioAttributesOrMetadataEvent implements ListenerSet.Event, c9.a_2.a_3 {
    public final int type;
    public final Object context;
    public final Object data;

    public AudioAttributesOrMetadataEvent(Object context, Object data, int type) {
        this.type = type;
        this.context = context;
        this.data = data;
    }

    @Override
    public Object execute() {
        a9.m_2 eventStore = (a9.m_2) context;
        Map<String, Integer> invalidTopicMap = (Map<String, Integer>) data;
        // Throws NullPointerException before the loop when context is null, even when the map is
        // empty.
        Objects.requireNonNull(eventStore);
        for (Map.Entry<String, Integer> entry : invalidTopicMap.entrySet()) {
            // For each entry the Integer value goes first and the String key last; an empty map
            // makes no calls.
            eventStore.i.e(entry.getValue(), y8.c_2.a_2.INVALID_PAYLOD, entry.getKey());
        }
        return null;
    }

    @Override
    public void invoke(Object obj) {
        switch (type) {
            case 0: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) context;
                AudioAttributes audioAttributes = (AudioAttributes) data;
                ((AnalyticsListener) obj).onAudioAttributesChanged(eventTime, audioAttributes);
                return;
            }
            default: {
                AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) context;
                Metadata metadata = (Metadata) data;
                ((AnalyticsListener) obj).onMetadata(eventTime2, metadata);
            }
        }
    }
}
