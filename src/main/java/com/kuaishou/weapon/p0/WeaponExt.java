/*
 * Implements the WeaponI entry points and forwards host calls to the sensor tasks. a restarts
 * tasks, b routes one event, e handles numeric lifecycle codes and k returns the identity.
 * getInstance replaces the static mContext on every call, and the constructor runs
 * DeviceInfo2.initialize once with the first context. Each method returns early when mContext is
 * null, and most work is queued on TaskExecutor2, so calls return before it runs.
 */
package com.kuaishou.weapon.p0;

import android.content.Context;
import android.text.TextUtils;

import com.kuaishou.weapon.sensor.ErrorLogger;
import com.kuaishou.weapon.sensor.DeviceInfo2;
import com.kuaishou.weapon.sensor.IdentityProvider;
import com.kuaishou.weapon.sensor.QueryBuilder2;
import com.kuaishou.weapon.sensor.ChannelTask;
import com.kuaishou.weapon.sensor.HeartbeatTask;
import com.kuaishou.weapon.sensor.ConfigTask;
import com.kuaishou.weapon.sensor.EventTask;
import com.kuaishou.weapon.sensor.SignalTask2;
import com.kuaishou.weapon.sensor.LogCollector;
import com.kuaishou.weapon.sensor.ReportTask;
import com.kuaishou.weapon.sensor.DataTask;
import com.kuaishou.weapon.sensor.SensorScheduler;
import com.kuaishou.weapon.sensor.ConfigStore;
import com.kuaishou.weapon.sensor.PreferenceCache;
import com.kuaishou.weapon.sensor.TaskExecutor2;
import com.kuaishou.weapon.i.WeaponI;

public class WeaponExt implements WeaponI {
    private static WeaponExt sInstance;

    /**
     * Replaced by every getInstance call, and the queued runnables read it when they run rather
     * than when they are queued.
     */
    public static Context mContext;

    private WeaponExt() {
        // getInstance sets mContext before calling this constructor, so initialize gets the
        // current context.
        DeviceInfo2.initialize(mContext);
    }

    public static synchronized WeaponExt getInstance(Context c) {
        mContext = c;
        if (sInstance == null) {
            sInstance = new WeaponExt();
        }
        return sInstance;
    }

    @Override
    public void a() {
        try {
            if (mContext == null) {
                return;
            }
            TaskExecutor2.getInstance();
            TaskExecutor2.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        String deviceId = PreferenceCache.getInstance(mContext).getString("a1_n_d_i", "");
                        // An empty cached id leaves any client id set earlier, e.g. by
                        // setWeaponSecurityVerifyInfo, in place.
                        if (!TextUtils.isEmpty(deviceId)) {
                            DeviceInfo2.setClientId(deviceId);
                        }
                        String userId = QueryBuilder2.getUserId(mContext);
                        DeviceInfo2.setUserId(userId);
                        ConfigStore prefs = ConfigStore.getInstance(mContext);
                        int sid = prefs.getIntSafeDefault("l_p_i_s", 1);
                        if (sid == 1) {
                            HeartbeatTask heartbeatTask = HeartbeatTask.getInstance(mContext);
                            heartbeatTask.start(103, null);

                            SignalTask2 signalTask2 = SignalTask2.getInstance(mContext);
                            signalTask2.start(103, null);

                            EventTask eventtask = EventTask.getInstance(mContext);
                            eventtask.start(103, null, null);
                            LogCollector collector = LogCollector.getInstance(mContext);
                            collector.logEvent(103, null, 0, null);
                            ChannelTask channelTask = ChannelTask.getInstance(mContext);
                            channelTask.start();
                            DataTask configTask = DataTask.getInstance(mContext);
                            configTask.start(103, null, null);

                            ConfigTask cTask = ConfigTask.getInstance(mContext);
                            cTask.start(103, null);
                        }
                    } catch (Throwable ex) {
                        ErrorLogger.logError();
                    }
                }
            });

        } catch (Throwable ex) {
            ErrorLogger.logError();
        }
    }

    @Override
    public void b(final String type, final String subType, final String name, final String value,
            final String extra) {
        try {
            if (mContext == null) {
                return;
            }
            TaskExecutor2.getInstance();
            TaskExecutor2.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An empty type counts as digits here, so parseInt then fails and the
                        // throwable is swallowed, logging nothing; a digit string too large for
                        // int fails the same way.
                        if (!TextUtils.isDigitsOnly(type) || subType != null) {

                            SensorScheduler.getInstance(mContext).start(type, subType, name, value, extra);
                        } else {
                            LogCollector collector = LogCollector.getInstance(mContext);
                            collector.logEvent(Integer.parseInt(type), name,
                                    !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value) ? Long.parseLong(value) : 0L,
                                    extra);
                        }
                    } catch (Throwable ex) {
                    }
                }
            });

        } catch (Throwable ex) {
            ErrorLogger.logError();
        }
    }

    @Override
    public void e(final int code) {
        try {
            if (mContext == null) {
                return;
            }
            if (code == 99999) {

                String deviceId = PreferenceCache.getInstance(mContext).getString("a1_n_d_i", "");
                if (!TextUtils.isEmpty(deviceId)) {
                    DeviceInfo2.setClientId(deviceId);
                }
                EventTask eventtask = EventTask.getInstance(mContext);
                eventtask.start(code, null, null);
                ReportTask reportTask = ReportTask.getInstance(mContext);
                reportTask.start(code, null);
                DataTask configTask = DataTask.getInstance(mContext);
                configTask.start(code, null, null);
                return;
            } else if (code == 101
                    || code == 102) {
                TaskExecutor2.getInstance();
                TaskExecutor2.execute(new Runnable() {
                    @Override
                    public void run() {
                        ConfigTask cTask = ConfigTask.getInstance(mContext);
                        cTask.start(code, null);
                    }
                });
                return;
            } else {
                TaskExecutor2.getInstance();
                TaskExecutor2.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ConfigStore prefs = ConfigStore.getInstance(mContext);
                            if (code == 7
                                    || code == 8) {
                                // Code 7 stores a start time and code 8 an end time.
                                prefs.putLongApply(code == 7
                                        ? "plc001_s_fa_s_t"
                                        : "plc001_s_fa_e_t",
                                        System.currentTimeMillis());
                                LogCollector collector = LogCollector.getInstance(mContext);
                                collector.logEvent(code, null, 0, null);
                                String event = "" + code;
                                // Also sent to the scheduler as an "e" event named by the code
                                // with value "1".
                                SensorScheduler.getInstance(mContext).start("e", "", event, "1", "");
                            } else if (code == 104) {
                                // Code 104 sets the session state to 0 and restores online time
                                // from prefs if memory holds none. The session start is reset to
                                // now when some online time exists or no start was recorded.
                                DeviceInfo2.setSessionState(0);
                                long time = DeviceInfo2.getOnlineTime();
                                if (time <= 0) {
                                    time = prefs.getLongOrZero("plc001_s_ol_t");
                                    DeviceInfo2.setOnlineTime(time);
                                }
                                time = DeviceInfo2.getOnlineTime();
                                if (time > 0 || DeviceInfo2.getSessionStart() <= 0) {
                                    DeviceInfo2.setSessionStart(System.currentTimeMillis());
                                }
                                LogCollector collector = LogCollector.getInstance(mContext);
                                collector.logEvent(code, null, 0, null);
                                String event = "" + code;
                                SensorScheduler.getInstance(mContext).start("e", "", event, "1", "");
                            } else if (code == 115) {
                                // Code 115 sets the state to 1 and adds the time since session
                                // start to online time, then persists it. Example: 60,000 ms
                                // stored and a start 10 s ago gives 70,000. The start is not reset
                                // here, so spans stay separate only when a 104 comes between two
                                // 115 calls.
                                DeviceInfo2.setSessionState(1);
                                long time = DeviceInfo2.getSessionStart();
                                if (time <= 0) {
                                    // Without a recorded start, the span is measured from the
                                    // engine's init time.
                                    time = DeviceInfo2.getInitTime();
                                    DeviceInfo2.setSessionStart(time);
                                }
                                time = DeviceInfo2.getOnlineTime();
                                if (time <= 0) {
                                    time = prefs.getLongOrZero("plc001_s_ol_t");
                                    DeviceInfo2.setOnlineTime(time);
                                }
                                DeviceInfo2
                                        .setOnlineTime(DeviceInfo2.getOnlineTime() + System.currentTimeMillis() - DeviceInfo2.getSessionStart());
                                time = DeviceInfo2.getOnlineTime();
                                prefs.putLongApply("plc001_s_ol_t", time);
                                LogCollector collector = LogCollector.getInstance(mContext);
                                collector.logEvent(code, null, 0, null);
                                String event = "" + code;
                                SensorScheduler.getInstance(mContext).start("e", "", event, "1", "");
                            } else {
                                // Other codes are only logged, with no state change.
                                LogCollector collector = LogCollector.getInstance(mContext);
                                collector.logEvent(code, null, 0, null);
                            }
                        } catch (Throwable ex) {
                        }
                    }
                });
            }
        } catch (Throwable ex) {
            ErrorLogger.logError();
        }
    }

    @Override
    public String k() {
        try {
            if (mContext == null)
                return "";
            return IdentityProvider.getIdentity(mContext);
        } catch (Throwable e) {
            ErrorLogger.logError();
        }

        return "";
    }
}
