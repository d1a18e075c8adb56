/*
 * Schedules exact wake-up alarms for work items through AlarmManager, giving each work spec id a
 * stable integer alarm id. scheduleAlarm looks up a stored id for the work spec. If one exists, it
 * cancels the old alarm and sets a new one under that id. Otherwise it takes a fresh id from a
 * persisted counter, stores the pairing and sets the alarm. The alarm id is the PendingIntent
 * request code, so cancelAlarm and setExactAlarm match the same alarm only when given the same id
 * and work spec id.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import model.Preference;
import model.PreferenceDao;
import model.PreferenceDatabase;
import model.SystemIdInfo;
import model.SystemIdInfoDao;

import app.work.impl.AlarmIdLock;

import logging.Logger;
import workmanager.WorkManagerImpl;

/**
 * Our compat layer for {@link AlarmManager}.
 *
 */
public class AlarmScheduler{

    public static final int NO_ALARM_ID = 0;

    static {
        Logger.tagWithPrefix("Alarms");
    }

    public static void scheduleAlarm(Context context, WorkManagerImpl workManagerImpl,
                                     String workSpecId, long alarmTimeMillis) {

        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        SystemIdInfoDao systemIdInfoDao = (SystemIdInfoDao) workDatabase.o();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            int alarmId = systemIdInfo.systemId;
            // Reusing the stored id makes the new PendingIntent match the old one, which is
            // cancelled before the replacement is set.
            cancelAlarm(context, workSpecId, alarmId);
            setExactAlarm(context, workSpecId, alarmId, alarmTimeMillis);
        } else {
            int alarmId;
            // Takes the stored next alarm id and advances it, wrapping to 0 after Integer.MAX_VALUE.
            synchronized (AlarmIdLock.class) {
                workDatabase.c();
                try {
                    Long nextId = ((PreferenceDao) workDatabase.n()).getLongValue("next_alarm_manager_id");
                    // A missing counter starts at 0. A stored 7 yields alarm id 7 and stores 8,
                    // while a stored Integer.MAX_VALUE yields that id and stores 0.
                    alarmId = (nextId != null) ? nextId.intValue() : 0;
                    int nextAlarmId = (alarmId == Integer.MAX_VALUE) ? 0 : alarmId + 1;
                    Preference preference =
                            new Preference("next_alarm_manager_id", nextAlarmId);
                    PreferenceDatabase preferenceDatabase = workDatabase.n();
                    ((PreferenceDao) preferenceDatabase).insertPreference(preference);
                    workDatabase.l();
                } finally {
                    // Sits in finally so it follows c() even when the read or insert throws,
                    // whereas l() is reached only on success.
                    workDatabase.g();
                }
            }
            systemIdInfo = new SystemIdInfo(workSpecId, alarmId);
            // Persisting the pairing lets later calls for this work spec take the reuse branch.
            systemIdInfoDao.insertSystemIdInfo(systemIdInfo);

            setExactAlarm(context, workSpecId, alarmId, alarmTimeMillis);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int alarmId,
                                     long triggerAt) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT keeps a matching PendingIntent but refreshes its extras.
        // FLAG_IMMUTABLE is added only from API 23, where it exists.
        int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId),
                pendingIntentFlags);

        // With no alarm service, nothing is scheduled and no error is raised.
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE makes getService return null when no matching PendingIntent exists, so
        // the null check below skips cancelling an alarm that was never set.
        int pendingIntentFlags = PendingIntent.FLAG_NO_CREATE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId), pendingIntentFlags);
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().getClass();
            String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                    workSpecId,
                    alarmId);
            alarmManager.cancel(pendingIntent);
        }
    }
}
