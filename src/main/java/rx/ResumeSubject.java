/*
 * Resume source backed by a BehaviorSubject that starts at true. observeResume hides the subject
 * and drops consecutive repeats.
 */
package rx;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class ResumeSubject implements ResumeObservable {

    public final BehaviorSubject<Boolean> subject;

    public ResumeSubject() {
        this.subject = BehaviorSubject.createDefault(true);
    }

    @Override
    public Observable<Boolean> observeResume() {
        return subject.hide().distinctUntilChanged();
    }

}
