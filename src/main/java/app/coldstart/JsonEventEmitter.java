/*
 * Consumer that pushes each JsonObject it receives into the subject of HotStartConfigManager's
 * dispatcher, so subscribers to that subject see the new config.
 */
package app.coldstart;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import configsync.ConfigDispatcher;
import app.connection.NullChecks;

import com.google.gson.JsonObject;

public final class JsonEventEmitter<T> implements Consumer {
    public static final JsonEventEmitter instance = new JsonEventEmitter();

    @Override
    public void accept(Object jsonObject) {
        JsonObject jsonObject2 = (JsonObject) jsonObject;
        Thread.currentThread().getName();
        HotStartConfigManager hotStartConfigManager = HotStartConfigManager.instance;
        ConfigDispatcher dispatcher = hotStartConfigManager.dispatcher;
        // A missing dispatcher fails fast here, and the jsonObject check also runs before onNext,
        // so nothing is emitted for a rejected value.
        Objects.requireNonNull(dispatcher);
        NullChecks.throwIllegalArgumentIfNull(jsonObject2, "jsonObject");
        dispatcher.subject.onNext(jsonObject2);
    }
}
