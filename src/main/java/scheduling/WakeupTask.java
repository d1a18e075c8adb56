/*
 * Runnable with two shared instances selected by type. Type 0 touches the alarm scheduler receiver
 * class; any other type calls onForeground on the device config.
 */
package scheduling;

import app.device.DeviceInfo2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class WakeupTask implements Runnable {
    public static final WakeupTask ALARM_WAKEUP = new WakeupTask(0);
    public static final WakeupTask FOREGROUND = new WakeupTask(1);
    public final int type;

    public WakeupTask(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // 只读取静态字段，触发类的初始化
                int unused = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            // Every non-zero type, not only 1, takes the foreground path.
            default:
                DeviceInfo2.getKwaiConfig().onForeground();
                return;
        }
    }
}
