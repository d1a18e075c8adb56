/*
 * Visibility source backed by a BehaviorSubject that starts at true, so each new observer gets the
 * current value at once.
 */
package rx;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class ResumeState implements VisibilityObservable {

    public final BehaviorSubject<Boolean> subject;

    public ResumeState() {
        this.subject = BehaviorSubject.createDefault(true);
    }

    public final boolean isTrue() {
        final Boolean bool = subject.getValue();
        // A missing value counts as true, the same as the initial default.
        return bool == null || (boolean) bool;
    }

    @Override
    public Observable<Boolean> observeVisibility() {
        return subject.hide().distinctUntilChanged();
    }
}
