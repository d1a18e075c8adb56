/*
 * Holds a value and pushes each setValue call to subject subscribers; the constructor stores the
 * initial value without emitting it.
 */
package app.observable;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class ObservableValue<T> {

    public T value;
    public final transient Subject<T> subject = PublishSubject.create();

    public void setValue(T value) {
        this.value = value;
        subject.onNext(value);
    }

    public ObservableValue(T value) {
        this.value = value;
    }
}
