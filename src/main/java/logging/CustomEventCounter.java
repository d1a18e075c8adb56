/*
 * Keeps per-custom-type sequence counters in memory, reloading them at construction from the
 * "logging_SeqId" LogStorage. In that storage, the "key_custom_types" string set lists the known
 * types and a long entry under each type name holds its count. LogEventBuilder increments the
 * counts, writes them back, and resets dirty after saving the type set.
 */
package logging;

import android.content.Context;

import checks.NullChecks;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import constants.LogConstants;

import storage.LogStorage;

public final class CustomEventCounter {
    public final Context context;
    public final Map<String, Long> counts;
    /**
     * Set when a new type enters counts, so the stored type set must be rewritten on the next
     * save.
     */
    public boolean dirty;
    public final Lazy prefsHolder;

    public CustomEventCounter(Context context) {
        this.context = context;
        this.counts = new HashMap<>();
        final class PrefsLoader extends Lambda<LogStorage> implements Function0<LogStorage> {
            @Override
            public final LogStorage invoke() {
                return LogStorage.obtain(CustomEventCounter.this.context, "logging_SeqId");
            }

            public PrefsLoader() {
                super(0);
            }
        }
        // The storage opens on the first getSeqIdPrefs call, which the restore step below triggers
        // at once.
        this.prefsHolder = LazyKt.lazy(new PrefsLoader());
        Lazy sharedConfig = LogConstants.SETTINGS;
        // restores the persisted counters of every known custom type
        Set<String> stringSet = getSeqIdPrefs().preferences.getStringSet("key_custom_types", null);
        if (stringSet != null && !stringSet.isEmpty()) {
            for (String customType : stringSet) {
                // A type listed in the set but with no stored long restarts at 0.
                long count = getSeqIdPrefs().getLong(customType, 0L);
                NullChecks.checkNotNullValue(customType, "it");
                counts.put(customType, count);
            }
        }
    }

    public final LogStorage getSeqIdPrefs() {
        return (LogStorage) this.prefsHolder.getValue();
    }
}
