package app.api.pending;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks results and tasks given through {@link MethodApiCall} and {@link FeatureTaskApiCall}
 * respectively. After completion of these objects, they are removed from this tracker.
 */
public final class ApiResultTracker {

  /** The pending results. */
  public final Map<BasePendingResult<?>, Boolean> pendingResults =
      Collections.synchronizedMap(new WeakHashMap<>());
  /** The pending tasks. */
  public final Map<TaskCompletionSource<?>, Boolean> pendingTasks =
      Collections.synchronizedMap(new WeakHashMap<>());

  /**
   * Fails the held results and tasks with the given status. Unless {@code pending} is set, only
   * entries tracked with a {@code true} flag are failed. Entries are not removed here.
   */
  public final void failAll(boolean pending, Status status) {
    Map<BasePendingResult<?>, Boolean> results;
    // Each map is copied under its own lock so iteration cannot race with removal listeners.
    // Failing then happens outside both locks.
    synchronized (this.pendingResults) {
      results = new HashMap<>(this.pendingResults);
    }

    Map<TaskCompletionSource<?>, Boolean> tasks;
    synchronized (this.pendingTasks) {
      tasks = new HashMap<>(this.pendingTasks);
    }

    for (Map.Entry<BasePendingResult<?>, Boolean> entry : results.entrySet()) {
      // With pending false, only entries tracked with isSimpleWrite true are failed.
      if (pending || entry.getValue()) {
        entry.getKey().forceFailureUnlessReady(status);
      }
    }

    for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : tasks.entrySet()) {
      if (pending || entry.getValue()) {
        // trySetException leaves any task that has already completed unchanged.
        entry.getKey().trySetException(new ApiException(status));
      }
    }
  }
}
