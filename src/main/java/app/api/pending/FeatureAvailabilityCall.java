package app.api.pending;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Queued call that removes a registration from a connection and completes with {@code false}.
 */
public final class FeatureAvailabilityCall extends TaskApiCall<Boolean> {
  /** The key of the registration. */
  public final ApiKey<?> clientKey;

  /** Creates a call for the given registration key. */
  public FeatureAvailabilityCall(ApiKey<?> clientKey, TaskCompletionSource<Boolean> completionSource) {
    super(4, completionSource);
    this.clientKey = clientKey;
  }

  @Override
  public final boolean autoResolveMissing(ApiClientConnection<?> connection) {
    ClientRegistrationInfo info = connection.registrations.get(this.clientKey);
    if (info != null) {
        throw null;
    }
    // With no registration for the key, auto-resolution is off.
    return false;
  }

  @Override
  public final Feature[] getRequiredFeatures(ApiClientConnection<?> connection) {
    ClientRegistrationInfo info = connection.registrations.get(this.clientKey);
    if (info != null) {
        throw null;
    }
    // With no registration, no features are required.
    return null;
  }

  @Override
  public final void doExecute(ApiClientConnection<?> connection) {
    ClientRegistrationInfo info = connection.registrations.remove(this.clientKey);
    if (info != null) {
        throw null;
    }
    // This is reached only when no registration was removed; the task then completes with false.
    this.completionSource.trySetResult(false);
  }

  @Override
  public final void track(ApiResultTracker manager, boolean isSimpleWrite) {}
}
