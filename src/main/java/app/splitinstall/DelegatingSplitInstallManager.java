/*
 * Forwards every split-install call to one of two delegates, picking the delegate again on each
 * call. When alternateCheck yields a non-null value the alternate delegate serves the call;
 * otherwise the default one does.
 */
package app.splitinstall;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import java.util.Set;

public final class DelegatingSplitInstallManager implements SplitInstallApi {
	public final inject.Lazy defaultDelegate;
	public final inject.Lazy alternateDelegate;
	public final inject.Lazy alternateCheck;

	@Override
	public final Set<String> getInstalledModules() {
		return this.resolveDelegate().getInstalledModules();
	}

	@Override
	public final Set<String> getPendingModules() {
		return this.resolveDelegate().getPendingModules();
	}

	/**
	 * Runs on every forwarded call, so a change in what alternateCheck returns moves later calls
	 * to the other delegate. Each delegate must implement SplitInstallApi, or the cast throws
	 * ClassCastException.
	 */
	public final SplitInstallApi resolveDelegate() {
		if (this.alternateCheck.get() != null) {
			return (SplitInstallApi) this.alternateDelegate.get();
		}
		return (SplitInstallApi) this.defaultDelegate.get();
	}

	@Override
	public final Task<Void> startInstall(final int i) {
		return this.resolveDelegate().startInstall(i);
	}

	@Override
	public final void registerListener(final SplitInstallStateUpdatedListener onComplete) {
		this.resolveDelegate().registerListener(onComplete);
	}

	public DelegatingSplitInstallManager(inject.Lazy defaultDelegate,
	                                     inject.Lazy alternateDelegate,
	                                     inject.Lazy alternateCheck) {
		this.defaultDelegate = defaultDelegate;
		this.alternateDelegate = alternateDelegate;
		this.alternateCheck = alternateCheck;
	}
}
