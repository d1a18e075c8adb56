/*
 * Implemented by fragments that expose a resume stream. FragmentStateTracker collects these up the
 * parent chain for bit 5.
 */
package rx;

import io.reactivex.Observable;

public interface ResumeObservable {
    Observable<Boolean> observeResume();
}
