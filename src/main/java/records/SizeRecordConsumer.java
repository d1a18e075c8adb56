package records;

import io.reactivex.functions.Consumer;

import prefs.CompetitorPreferences;

/**
 * Keeps the measured data size of the second competing app as "SSUgcUsedSize".
 */
public final class SizeRecordConsumer implements Consumer<Long> {
    public static final SizeRecordConsumer INSTANCE = new SizeRecordConsumer();

    private SizeRecordConsumer() {
    }

    @Override
    public void accept(Long size) {
        CompetitorPreferences.putSize("SSUgcUsedSize", size);
    }
}
