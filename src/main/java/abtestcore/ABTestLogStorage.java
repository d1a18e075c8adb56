package abtestcore;

import abtestprefs.PreferenceLogStore;
import abtestprefs.SequenceIdStore;

/**
 * Where the A/B entrance logs are kept: the automatic and the manual ones, and their sequence ids.
 * An experiment's entrance is logged again once DEFAULT_PERIOD has passed.
 */
public final class ABTestLogStorage {
    /** One day. */
    public static final long DEFAULT_PERIOD = 24L * 60 * 60 * 1000;

    public final PreferenceLogStore logEventStore;
    public final PreferenceLogStore manualLogEventStore;
    public final SequenceIdStore sequenceIdStore;

    public ABTestLogStorage(PreferenceLogStore logEventStore, PreferenceLogStore manualLogEventStore,
            SequenceIdStore sequenceIdStore) {
        this.logEventStore = logEventStore;
        this.manualLogEventStore = manualLogEventStore;
        this.sequenceIdStore = sequenceIdStore;
    }

    /** Whether the key's entrance is due to be logged at now, and if so marks it logged. */
    public boolean shouldLog(String key, long now, long period) {
        if (now - logEventStore.getLoggedTime(key) < period) {
            return false;
        }
        logEventStore.markLogged(key, now);
        return true;
    }
}
