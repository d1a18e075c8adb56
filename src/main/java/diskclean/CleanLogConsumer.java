/*
 * Receives the app storage size measured after an automatic clean-up and logs one
 * "disk_clean_auto" custom event. Its JSON holds the before values CacheCleaner stored, the after
 * values measured now, and a "tasks" object with one entry per cleaner.
 */
package diskclean;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.ProcessStats;

import java.util.Map;

import app.store.StorageSizer;
import io.reactivex.functions.Consumer;

/**
 * Logs one automatic clean-up: the app and free-disk sizes (MiB) before and after, with each
 * cleaner's estimate and the milliseconds it took, keyed by cleaner name.
 */
public final class CleanLogConsumer implements Consumer<StorageSizer.StorageSize> {
    public final CacheCleaner cleaner;
    public final Map<String, Long> costMillis;
    public final Map<String, Long> estimates;

    public CleanLogConsumer(CacheCleaner cleaner, Map<String, Long> costMillis, Map<String, Long> estimates) {
        this.cleaner = cleaner;
        this.costMillis = costMillis;
        this.estimates = estimates;
    }

    @Override
    public void accept(StorageSizer.StorageSize storageSize) {
        JsonObject json = new JsonObject();
        json.addProperty("app_size_before", cleaner.appSizeBefore);
        // Shifting right by 20 gives whole MiB, rounded down, to match the before values: 52428800
        // bytes becomes 50.
        json.addProperty("app_size_after", storageSize.cacheSize >> 20);
        json.addProperty("available_disk_before", cleaner.availableDiskBefore);
        json.addProperty("available_disk_after", ProcessStats.getAvailableDiskBytes() >> 20);
        JsonObject tasks = new JsonObject();
        // Only cleaners with an estimate get an entry. One that has no recorded time gets a null
        // cost.
        for (Map.Entry<String, Long> entry : estimates.entrySet()) {
            JsonObject task = new JsonObject();
            task.addProperty("estimate_size", entry.getValue());
            task.addProperty("cost", costMillis.get(entry.getKey()));
            tasks.add(entry.getKey(), task);
        }
        json.add("tasks", tasks);
        LogManagerHolder.logManager.logCustomEvent("disk_clean_auto", json.toString());
    }
}
