/*
 * Rx consumer that casts each emitted value to String and saves it through
 * PreInstallInitTask.savePreInstallName.
 */
package channel;

import com.velbeno.gifshow.init.tasks.PreInstallInitTask;

import io.reactivex.functions.Consumer;

public final class ServerMessageConsumer<T> implements Consumer {
    public static final ServerMessageConsumer INSTANCE = new ServerMessageConsumer();

    @Override
    public void accept(Object o) {
        String token = (String) o;
        PreInstallInitTask.INSTANCE.savePreInstallName(token);
    }
}
