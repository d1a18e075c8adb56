package configsync;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * Hands each config response that a fetch receives to the bindings registered on it, in the order
 * they subscribed.
 */
public final class ConfigDispatcher implements Consumer<JsonObject> {
    public final PublishSubject<JsonObject> subject = PublishSubject.create();

    @Override
    public void accept(JsonObject response) {
        subject.onNext(response);
    }
}
