/*
 * Handles a failed startup request by checking that the startup manager's dispatcher is non-null,
 * then posting StartUpRequestFailEvent with the error on the default EventHub.
 */
package app.coldstart;

import com.velbeno.gifshow.config.StartUpRequestFailEvent;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import app.eventbus.EventHub;

public final class StartUpFailConsumer<T> implements Consumer {
    public static final StartUpFailConsumer instance = new StartUpFailConsumer();

    @Override
    public void accept(Object th) {
        Throwable throwable = (Throwable) th;
        Objects.requireNonNull(StartUpConfigManager.instance.dispatcher);
        EventHub.getDefault().post(new StartUpRequestFailEvent(throwable));
    }
}
