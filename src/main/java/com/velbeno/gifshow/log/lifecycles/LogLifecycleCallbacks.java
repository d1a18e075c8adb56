/*
 * Keeps per-task stacks of activity records for logging. onActivityCreated files a record in the
 * stack for its task id, creating that stack when none exists. onActivityResumed makes the record
 * and its stack the current ones, and onActivityDestroyed removes the record and drops a stack
 * once it is empty. Page keys queued before the first resume are replayed onto the first resumed
 * activity. The foreground flag follows onStart and onStop of the observed lifecycle.
 */
package com.velbeno.gifshow.log.lifecycles;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.base.Optional;
import settingcallbacks.SettingChangeListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import logmodel.PageKey;
import page.ActivityRecord;
import logpages.ActivityStack;
import page.FragmentRecord;
import pagecallbacks.PageEnterCallback;
import stackcallbacks.StackChangeCallback;

/**
 * Follows activities and the app's foreground state for the log manager: one stack of activity
 * records per task, the activity in front, and the page it shows.
 */
public class LogLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public final PageEnterCallback pageEnterCallback;
    public final StackChangeCallback stackChangeCallback;
    public final SettingChangeListener settingChangeListener;
    /**
     * Copy-on-write lists let the lookups iterate a snapshot while callbacks add or remove stacks,
     * without a concurrent-modification failure.
     */
    public final List<ActivityStack> stacks = new CopyOnWriteArrayList<>();
    /** Page keys reported before any activity was resumed; applied to the first one. */
    public final List<Optional<PageKey>> pendingPageKeys = new CopyOnWriteArrayList<>();
    /** Route traces by page identity. */
    public final Map<String, String> userRouteTraces = new ConcurrentHashMap<>();
    public volatile ActivityStack activeStack;
    public volatile ActivityRecord currentActivity;
    /** True once an activity has been resumed. */
    public volatile boolean ready;
    public volatile boolean foreground;

    public LogLifecycleCallbacks(PageEnterCallback pageEnterCallback, StackChangeCallback stackChangeCallback,
            SettingChangeListener settingChangeListener) {
        this.pageEnterCallback = pageEnterCallback;
        this.stackChangeCallback = stackChangeCallback;
        this.settingChangeListener = settingChangeListener;
    }

    /** The page the front activity shows, or null. */
    public FragmentRecord currentPage() {
        // Reads the volatile field once, so the null check and the dereference see the same
        // record.
        ActivityRecord activity = currentActivity;
        return activity != null ? activity.currentPage : null;
    }

    /** The sequence number of the key's page in the front activity, or 0. */
    public int pageSeq(PageKey key) {
        ActivityRecord activity = currentActivity;
        if (activity == null) {
            return 0;
        }
        Optional<FragmentRecord> page = activity.pageRecords.find(key);
        return page.isPresent() ? page.get().pageSeq : 0;
    }

    /**
     * Matches by the activity's hashCode written as a decimal string against each record's
     * activityId, searching every stack; returns null when no stack holds the activity.
     */
    private ActivityRecord find(Activity activity) {
        String id = String.valueOf(activity.hashCode());
        for (ActivityStack stack : stacks) {
            for (ActivityRecord record : stack.activities) {
                if (record.activityId.equals(id)) {
                    return record;
                }
            }
        }
        return null;
    }

    /**
     * Never returns null: an unknown task id gets a new empty stack, which is added to stacks
     * before it is returned.
     */
    private ActivityStack stackOf(int taskId) {
        for (ActivityStack stack : stacks) {
            if (stack.taskId == taskId) {
                return stack;
            }
        }
        ActivityStack stack = new ActivityStack(taskId);
        stacks.add(stack);
        return stack;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        ActivityRecord record = new ActivityRecord(activity);
        record.pageEnterListener = pageEnterCallback;
        stackOf(record.taskId).activities.add(record);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        ActivityRecord record = find(activity);
        // An activity resumed without a create callback having been seen gets its record made
        // here, so the code below always has a record.
        if (record == null) {
            onActivityCreated(activity, null);
            record = find(activity);
        }
        ActivityStack stack = stackOf(record.taskId);
        ActivityStack previous = activeStack;
        currentActivity = record;
        activeStack = stack;
        // Only the first resume replays the queued keys, in order and skipping absent ones;
        // clearing the list afterwards applies them just once.
        if (!ready) {
            ready = true;
            for (Optional<PageKey> key : pendingPageKeys) {
                if (key.isPresent()) {
                    record.onPageChanged(key.get());
                }
            }
            pendingPageKeys.clear();
        }
        // Compares by reference, and stackOf returns the same instance for a task while it lives.
        // Resuming a second activity in the same task therefore fires no callback, while switching
        // to another task does.
        if (previous != stack && stackChangeCallback != null) {
            stackChangeCallback.onStackChanged(stack);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ActivityRecord record = find(activity);
        if (record == null) {
            return;
        }
        ActivityStack stack = stackOf(record.taskId);
        stack.activities.remove(record);
        // An emptied stack is dropped, and activeStack is cleared with it, so the next resume in
        // that task builds a new stack and counts as a stack change.
        if (stack.activities.isEmpty()) {
            stacks.remove(stack);
            if (activeStack == stack) {
                activeStack = null;
            }
        }
        // Only clears currentActivity when the destroyed activity is the front one, so currentPage
        // and pageSeq then answer null and 0.
        if (currentActivity == record) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        foreground = true;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        foreground = false;
    }
}
