/*
 * Implemented by fragments and states that expose a visibility stream. FragmentStateTracker
 * collects these up the parent chain for bit 3.
 */
package rx;

import io.reactivex.Observable;

public interface VisibilityObservable {
    Observable<Boolean> observeVisibility();
}
