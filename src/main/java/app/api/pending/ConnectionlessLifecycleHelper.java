package app.api.pending;

import androidx.collection.ArraySet;

import availability.ServiceAvailability;

import com.google.android.gms.common.api.internal.GoogleApiManager;

/**
 * Lifecycle helper that notifies the {@link GoogleApiManager} while started or resumed and
 * detaches from it when stopped.
 */
public final class ConnectionlessLifecycleHelper extends LifecycleFragment {
  /**
   * The manager.
   */
  public final GoogleApiManager manager;

  /**
   * The keys tracked by this helper.
   */
  public final ArraySet<DynamicTabsConfig<?>> pendingCalls = new ArraySet<>(0);

  /** Creates the helper and registers it with the lifecycle fragment. */
  public ConnectionlessLifecycleHelper(LifecycleActivity lifecycleActivity, GoogleApiManager manager,
      ServiceAvailability availability) {
    super(lifecycleActivity, availability);
    this.manager = manager;
    mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
  }
  @Override
  public final void onResume() {
    super.onResume();
    // Only a helper with tracked keys registers with the manager; an empty set leaves the manager
    // untouched.
    if (!this.pendingCalls.isEmpty()) {
      this.manager.a(this);
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    if (!this.pendingCalls.isEmpty()) {
      this.manager.a(this);
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    GoogleApiManager manager = this.manager;
    // Under the lock on GoogleApiManager.s, the manager detaches only if it still points at this
    // helper, so another helper's registration is left alone.
    synchronized (GoogleApiManager.s) {
      if (manager.l == this) {
        manager.l = null;
        manager.m.clear();
      }
    }
  }
}
