/*
 * Same choice as RandomApiHostSupplier for the ulog hosts: the first entry of an active override,
 * otherwise a random entry. The list from getSafeModeUlogHosts is never empty, and the Random is
 * created only when it is needed.
 */
package app.maintenance;

import com.google.common.base.Supplier;

import java.util.List;
import java.util.Random;

import okhttp3.MediaType;

public final class RandomUlogHostSupplier implements Supplier {
    public static final RandomUlogHostSupplier INSTANCE = new RandomUlogHostSupplier();

    @Override
    public final Object get() {
        String host;
        MediaType octetStream = NetworkClient.OCTET_STREAM;
        List hosts = HostConfig.getSafeModeUlogHosts();
        Class lock = HostConfig.class;
        synchronized (lock) {
            if (HostConfig.safeModeUlogActive && !hosts.isEmpty()) {
                host = (String) hosts.get(0);
            } else {
                Random random = new Random();
                host = (String) hosts.get(random.nextInt(hosts.size()));
            }

            return host;
        }
    }

}
