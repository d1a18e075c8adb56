/*
 * Abstract receiver base that shares one process-wide SparseArray of wake locks keyed by int, plus
 * a counter that starts at 1.
 */
package app.power;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

public abstract class WakeLockReceiver extends BroadcastReceiver {
    public static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<PowerManager.WakeLock>();
    public static int refCount = 1;
}
