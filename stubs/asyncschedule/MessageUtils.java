// Stand-in for the maker's async scheduler (asyncschedule, not served here): the message lists it schedules by and the main thread's handler.
package asyncschedule;

import android.os.Handler;

import asyncscheduleconfig.AsyncScheduleConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Which main-thread messages the scheduler may move: receiver and service lists from the config.
 */
public final class MessageUtils {
    public static final MessageUtils INSTANCE = new MessageUtils();
    public static AsyncScheduleConfig config;
    public static Set<String> receiverBlackList = new HashSet<>();
    public static Set<String> receiverClassBlackList = new HashSet<>();
    public static Set<String> receiverWhiteList = new HashSet<>();
    public static final Set<Integer> serviceWhatList = new HashSet<>();
    public static int whatCreateService;
    public static int whatServiceArgs;
    public static final Set<String> forceSchedReceiverCmp = new HashSet<>();
    public static final Set<String> forceSchedReceiverAction = new HashSet<>();
    private static Handler mainThreadHandler;

    private MessageUtils() {
    }

    /** The ActivityThread's own handler (mH), found by reflection once; null where it can't be reached. */
    public static synchronized Handler getMainThreadHandler() {
        if (mainThreadHandler == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method current = activityThread.getDeclaredMethod("currentActivityThread");
                current.setAccessible(true);
                Field mH = activityThread.getDeclaredField("mH");
                mH.setAccessible(true);
                mainThreadHandler = (Handler) mH.get(current.invoke(null));
            } catch (Throwable e) {
                return null;
            }
        }
        return mainThreadHandler;
    }

    /** Runs the queued alarm work on the scheduler's handler (inline while there is none) and notes it in the history. */
    public static void dispatch(androidx.work.impl.background.systemalarm.WorkItem item, Handler asyncHandler) {
        app.schedule.ScheduleTracker.history.add("alarm " + item);
        if (asyncHandler == null) {
            item.run();
        } else {
            asyncHandler.post(item);
        }
    }
}
