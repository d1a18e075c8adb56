/*
 * Holds process-wide static state: a mutable map of boolean values keyed by string, and a
 * PublishSubject that emits boolean values to its current subscribers.
 */
package app.state;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

public final class FlagStore {
    public static final HashMap<String, Boolean> flags = new HashMap<>();
    public static final PublishSubject<Boolean> flagChanges = PublishSubject.create();
    public static final FlagStore instance = null;
}
