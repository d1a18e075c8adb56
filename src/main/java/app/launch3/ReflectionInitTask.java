/*
 * Runnable that schedules a FinalizerRemoveTask for the threaded renderer class on ActivityStack.
 * The activity's finishing check and the null checks on ReflectionFields can each end the run
 * early without scheduling anything.
 */
package app.launch3;

import android.app.Activity;

import com.velbeno.gifshow.core.KwaiActivityContext;

import threads.ActivityStack;
import app.reflect.FinalizerRemoveTask;
import app.reflect.ReflectCache;
import app.reflect.ReflectionFields;

public class ReflectionInitTask implements Runnable {

    public final Activity activity;

    public ReflectionInitTask(KwaiActivityContext component, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 当前 Activity 都 finishing 了，不用反射了
        if (activity.isFinishing()) {
            return;
        }
        Object lock = ReflectCache.lock;
        Class<?> threadedRendererClass = ReflectionFields.threadedRendererClass;
        // Every reflective handle must have been resolved. If any is null, FinalizerRemoveTask is
        // never scheduled.
        if (threadedRendererClass == null
                || ReflectionFields.finalizerReferenceClass == null
                || ReflectionFields.finalizerHeadField == null
                || ReflectionFields.finalizerNextField == null
                || ReflectionFields.referentField == null
                || ReflectionFields.finalizerRemoveMethod == null) {
            return;
        }
        // The class read into the local before the checks is the one passed to the task, so the
        // value that was checked and the value that is used are the same.
        ActivityStack.execute(new FinalizerRemoveTask(threadedRendererClass));
    }
}
