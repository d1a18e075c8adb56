/*
 * Declares a single callback, release, taking an RxJava Observable.
 */
package rx2;

import io.reactivex.Observable;

public interface Releasable {
    void release(Observable observable);
}
