package realtime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * In a secondary process: flushes that process's real-time log when the main process asks for it.
 */
public class FlushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        RealTimeLog.flush("BROADCAST");
    }
}
