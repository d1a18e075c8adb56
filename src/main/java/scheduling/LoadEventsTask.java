/*
 * Dual-purpose object whose two Object slots are cast in each method. As a task it asks the
 * EventStore's database to load events for a context. As a cursor mapper over an SQLiteDatabase,
 * it reads at most one batch of event rows, loads their metadata in a second query and rebuilds
 * each event with that metadata attached. As a size-change listener it forwards video size changes
 * to the player dispatcher.
 */
package scheduling;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import com.kwai.network.core.MediaPlayerApi;
import com.kwai.network.core.RiaidMediaPlayer;
import com.kwai.network.core.VideoPlayerService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import mapper.MetadataMapper;

import media.MediaLoadInfo;
import media.MediaPeriodInfo;

import persistence.EventRowMapper;
import persistence.EventStoreQueries;

import sync.TaskQueue;

/**
 * 加载事件
 */
public final class LoadEventsTask implements TaskQueue.Task2, EventStoreQueries.CursorMapper, VideoPlayerService.Player.SizeChangedListener {
    public final Object owner;
    public final Object context;

    public LoadEventsTask(Object owner, Object context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object execute() {
        return ((EventStore) this.owner).database.loadEvents((MediaPeriodInfo) this.context);
    }

    @Override
    public Object apply(Object obj) {
        EventStoreQueries queries = (EventStoreQueries) this.owner;
        MediaPeriodInfo transportContext = (MediaPeriodInfo) this.context;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        List<PersistedEvent> events = new ArrayList<>();
        // When the context has no stored id, no event rows are read and the list stays empty.
        Long contextId = queries.getContextId(database, transportContext);
        if (contextId != null) {
            // The configured batch size is the query limit, so at most that many events load per
            // call.
            EventStoreQueries.withCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(queries.config.getLoadBatchSize())), new EventRowMapper(queries, events, transportContext));
        }
        Map<Long, Set<EventStoreQueries.Metadata>> metadata = new HashMap<>();
        // Builds an IN list from the loaded ids; for example, ids 4 and 7 give "event_id IN
        // (4,7)".
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(events.get(i).getId());
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        EventStoreQueries.withCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                selection.toString(), null, null, null, null), new MetadataMapper(metadata));
        // Events are replaced in place through the list iterator, which keeps the original order;
        // events without metadata stay unchanged.
        ListIterator<PersistedEvent> iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = iterator.next();
            if (!metadata.containsKey(event.getId())) {
                continue;
            }
            MediaLoadInfo.Builder builder = event.getEvent().toBuilder();
            for (EventStoreQueries.Metadata entry : metadata.get(event.getId())) {
                builder.addMetadata(entry.key, entry.value);
            }
            // Rebuilt with the original id and context around the event built with metadata added.
            iterator.set(PersistedEvent.create(event.getId(), event.getTransportContext(), builder.build()));
        }
        return events;
    }

    @Override
    public void onVideoSizeChanged(VideoPlayerService.Player mediaPlayer, int width, int height, int mediaWidth, int mediaHeight) {
        RiaidMediaPlayer.dispatchVideoSizeChanged((RiaidMediaPlayer) owner, ((MediaPlayerApi.Listener) context), mediaPlayer, width, height, mediaWidth, mediaHeight);
    }
}
