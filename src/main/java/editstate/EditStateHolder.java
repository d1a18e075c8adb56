package editstate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.subjects.PublishSubject;

/**
 * Which editing panels are open, by name, and a stream that tells observers each time one opens
 * (true) or closes (false).
 */
public final class EditStateHolder {
    public static final Map<String, Boolean> stateMap = new ConcurrentHashMap<>();
    public static final PublishSubject<Boolean> stateChanges = PublishSubject.create();

    private EditStateHolder() {
    }
}
