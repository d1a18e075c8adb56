package app.api.pending;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** Removes a completed result from its {@link ApiResultTracker}. */
public final class ResultRemovalListener implements PendingResult.StatusListener {
  /** The manager. */
  public final ApiResultTracker manager;
  /** The result. */
  public final BasePendingResult<?> result;

  /** Creates a listener for the given tracker and result. */
  public ResultRemovalListener(ApiResultTracker manager, BasePendingResult<?> result) {
    this.manager = manager;
    this.result = result;
  }

  @Override
  public final void onComplete(Status status) {
    // Drops the entry once the result completes, so the tracker stops holding it; otherwise the
    // weak keys would drop it only after garbage collection.
    this.manager.pendingResults.remove(this.result);
  }
}
