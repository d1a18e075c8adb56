package space;

import io.reactivex.functions.Consumer;

import prefs.CompetitorPreferences;

/**
 * Keeps the measured data size of the first competing app as "MusicallyUsedSize".
 */
public final class PackageSizeConsumer implements Consumer<Long> {
    public static final PackageSizeConsumer INSTANCE = new PackageSizeConsumer();

    private PackageSizeConsumer() {
    }

    @Override
    public void accept(Long size) {
        CompetitorPreferences.putSize("MusicallyUsedSize", size);
    }
}
