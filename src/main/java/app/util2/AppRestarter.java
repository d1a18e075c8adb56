package app.util2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.device.DeviceInfo2;

/**
 * Starts the app afresh from its launcher page: the crash screen asks for it before it ends its
 * process, and the login redirect puts the launch intent first in its task.
 */
public final class AppRestarter {
    private static final AppRestarter sSingleton = new AppRestarter();

    /** How long after the request the launcher page is started, so the old process can end first. */
    private static final long RESTART_DELAY_MS = 100L;

    private AppRestarter() {
    }

    public static AppRestarter getSingleton() {
        return sSingleton;
    }

    /**
     * The launcher page of this app in a new, cleared task.
     */
    public Intent createLaunchIntent() {
        return createLaunchIntent(DeviceInfo2.getApplication());
    }

    private Intent createLaunchIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Has the system start the launcher page shortly, through an alarm that outlives this process.
     */
    public void restartApp(Context context) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, createLaunchIntent(context),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + RESTART_DELAY_MS,
                pendingIntent);
    }
}
