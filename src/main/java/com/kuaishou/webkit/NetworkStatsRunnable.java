/*
 * Picks one of several jobs from the integer type given at construction. Type 0 initializes
 * WebViewFactory, and type 1 runs a one-time cache clean-up pass that times and records per-task
 * size estimates. Type 2 snapshots device traffic totals into SharedPreferences, type 3 shows a
 * login toast, and any other value only reads a thread-pool counter. Type 1 guards itself with
 * DiskCleanConfigHolder flags, while type 2 overwrites its stored values on every run.
 */
package com.kuaishou.webkit;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.SharedPreferences;
import android.os.RemoteException;

import yoda.handlers.TitleButtonConsumer;

import com.kwai.library.widget.popup.toast.Toaster;

import app.util7.DateFormats;

import app.device.DeviceInfo2;

import diskclean.CacheCleaner;
import diskclean.CleanLogConsumer;
import diskclean.CleanableItem;
import diskclean.DiskCleanConfigHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import abtest.DefaultPreferenceHelper;
import schedulers.AppSchedulers;
import app.store.StorageSizer;
import app.util.concurrent.NamedThreadFactory;
import app.usage.NetworkStatsHelper;

public final class NetworkStatsRunnable implements Runnable {
    public static final NetworkStatsRunnable INIT = new NetworkStatsRunnable(0);
    public static final NetworkStatsRunnable LOGIN_CHECK = new NetworkStatsRunnable(1);
    public static final NetworkStatsRunnable NETWORK_STATS = new NetworkStatsRunnable(2);
    public static final NetworkStatsRunnable TOAST_LOGIN = new NetworkStatsRunnable(4);
    /**
     * Selects the branch in run(); values other than 0 to 3 fall through to the default case.
     */
    public final int type;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                WebViewFactory.init();
                return;
            case 1:
                // Runs once after the disk check has flagged a low-disk clean-up. Setting enabled
                // first stops later calls from registering the tasks again.
                if (DiskCleanConfigHolder.lowDiskClearPending && !DiskCleanConfigHolder.enabled) {
                    DiskCleanConfigHolder.enabled = true;
                    // Both locals read the same static singleton; instance is the one handed to
                    // the consumers below.
                    CacheCleaner cacheCleaner = CacheCleaner.instance;
                    CacheCleaner instance = CacheCleaner.instance;
                    CacheCleaner.registerDefaultTasks();
                    // Requests the app storage size at once and passes it to TitleButtonConsumer
                    // along with the cleaner instance.
                    StorageSizer.getAppStorageSize(DeviceInfo2.getApplication()).subscribe(new TitleButtonConsumer(instance, 1));
                    // hashMap maps each task name to how long its estimate took in ms, and
                    // hashMap2 maps it to the estimated size; a repeated name keeps only the last
                    // task's values.
                    HashMap hashMap = new HashMap();
                    HashMap hashMap2 = new HashMap();
                    Iterator<CleanableItem> it = CacheCleaner.cleanTasks.iterator();
                    while (it.hasNext()) {
                        CleanableItem next = it.next();
                        // Wall-clock timing around estimateSize, e.g. start 1000 and end 1012
                        // records 12 ms.
                        long currentTimeMillis = System.currentTimeMillis();
                        // Each task's estimate is bounded by the per-module limit looked up under
                        // its own name.
                        long estimateSize = next.estimateSize(instance.getModuleLimit(next.name()));
                        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                        hashMap.put(next.name(), Long.valueOf(elapsedMillis));
                        hashMap2.put(next.name(), Long.valueOf(estimateSize));
                    }
                    // Both maps are filled synchronously by the loop above before this
                    // subscription, so CleanLogConsumer sees complete maps when the delayed size
                    // result arrives five seconds later on the background scheduler.
                    StorageSizer.getAppStorageSize(DeviceInfo2.getApplication()).delay(5L, TimeUnit.SECONDS).subscribeOn(AppSchedulers.background).subscribe(new CleanLogConsumer(instance, hashMap, hashMap2));
                }
                return;
            case 2:
                System.currentTimeMillis();
                // Throws NullPointerException if the helper singleton is absent, before its static
                // manager is used.
                Objects.requireNonNull(NetworkStatsHelper.SingletonHolder.INSTANCE);
                NetworkStats.Bucket startBucket = null;
                NetworkStats.Bucket sumBucket = null;
                try {
                    // Sums traffic from time 0 to now, which gives the device total; on
                    // RemoteException sumBucket stays null.
                    sumBucket = NetworkStatsHelper.networkStatsManager.querySummaryForUser(0, null, 0L, System.currentTimeMillis());
                    sumBucket.getRxBytes();
                    sumBucket.getTxBytes();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                Objects.requireNonNull(NetworkStatsHelper.SingletonHolder.INSTANCE);
                NetworkStats.Bucket monthBucket = null;
                try {
                    NetworkStatsManager manager = NetworkStatsHelper.networkStatsManager;
                    SimpleDateFormat dateFormat = DateFormats.dateFormat;
                    // Start of the current month
                    Calendar calendar = Calendar.getInstance();
                    // Fields 5, 11, 12, 13 and 14 are DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND
                    // and MILLISECOND, so a time on the 17th at 14:32 becomes the 1st at
                    // 00:00:00.000 local time.
                    calendar.set(5, 1);
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    calendar.set(13, 0);
                    calendar.set(14, 0);
                    calendar.getTime().toString();
                    monthBucket = manager.querySummaryForUser(0, null, calendar.getTimeInMillis(), System.currentTimeMillis());
                    monthBucket.getRxBytes();
                    monthBucket.getTxBytes();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                long defaultBytes = 0L;
                // A failed query stores 0 rather than keeping the previously saved value.
                long sumRx = sumBucket != null ? sumBucket.getRxBytes() : 0L;
                SharedPreferences preferences = DefaultPreferenceHelper.preferences;
                // Each value uses its own editor with apply(), so the writes are queued to disk
                // without waiting.
                SharedPreferences.Editor sumRxEditor = preferences.edit();
                sumRxEditor.putLong("network_sum_data_rx", sumRx);
                sumRxEditor.apply();
                long monthRx = monthBucket != null ? monthBucket.getRxBytes() : 0L;
                SharedPreferences.Editor monthRxEditor = preferences.edit();
                monthRxEditor.putLong("network_month_data_rx", monthRx);
                monthRxEditor.apply();
                long sumTx = sumBucket != null ? sumBucket.getTxBytes() : 0L;
                SharedPreferences.Editor sumTxEditor = preferences.edit();
                sumTxEditor.putLong("network_sum_data_tx", sumTx);
                sumTxEditor.apply();
                long monthTx = monthBucket != null ? monthBucket.getTxBytes() : 0L;
                SharedPreferences.Editor monthTxEditor = preferences.edit();
                monthTxEditor.putLong("network_month_data_tx", monthTx);
                monthTxEditor.apply();
                // Records that this key was read, before the read itself.
                DefaultPreferenceHelper.accessedKeys.add("LastApplicationStartTime");
                // Zero means no start time was ever saved, and the per-launch query is skipped
                // along with its two keys.
                long lastStartTime = preferences.getLong("last_application_start_time", 0L);
                if (lastStartTime != 0L) {
                    Objects.requireNonNull(NetworkStatsHelper.SingletonHolder.INSTANCE);
                    try {
                        // Traffic from the last saved application start until now.
                        startBucket = NetworkStatsHelper.networkStatsManager.querySummaryForUser(0, null, lastStartTime, System.currentTimeMillis());
                        startBucket.getRxBytes();
                        startBucket.getTxBytes();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    long startRx = startBucket != null ? startBucket.getRxBytes() : 0L;
                    SharedPreferences startPreferences = DefaultPreferenceHelper.preferences;
                    SharedPreferences.Editor startRxEditor = startPreferences.edit();
                    startRxEditor.putLong("network_start_data_rx", startRx);
                    startRxEditor.apply();
                    // defaultBytes is 0, so a null bucket gives 0 here just as on the rx path.
                    long startTx = startBucket != null ? startBucket.getTxBytes() : defaultBytes;
                    SharedPreferences.Editor startTxEditor = startPreferences.edit();
                    startTxEditor.putLong("network_start_data_tx", startTx);
                    startTxEditor.apply();
                }
                System.currentTimeMillis();
                return;
            case 3:
                Toaster.makeCustomText("login cancelled, but need Login First");
                return;
            default:
                // Only reads the counter; nothing is stored or changed.
                AtomicInteger threadCount = NamedThreadFactory.POOL_NUMBER;
                return;
        }
    }

    public NetworkStatsRunnable(int type) {
        this.type = type;
    }
}
