package app.api.pending;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Removes a completed task source from its {@link ApiResultTracker}. */
public final class TaskRemovalListener implements OnCompleteListener {
  /** The manager. */
  public final ApiResultTracker manager;
  /** The source. */
  public final TaskCompletionSource source;

  /** Creates a listener for the given tracker and task source. */
  public TaskRemovalListener(ApiResultTracker manager, TaskCompletionSource source) {
    this.manager = manager;
    this.source = source;
  }

  @Override
  public final void onComplete(Task task) {
    // This runs on any completion, success or failure, so the tracker no longer lists a source
    // whose task is already done.
    this.manager.pendingTasks.remove(this.source);
  }
}
