/*
 * Picks the API host. HostConfig.getSafeModeApiHosts never returns an empty list, so the random
 * index is always valid. Under the HostConfig class lock, an active override yields its first
 * host; otherwise a random entry is used, index 0 or 1 of the two defaults.
 */
package app.maintenance;

import com.google.common.base.Supplier;

import java.util.List;
import java.util.Random;

import okhttp3.MediaType;

public final class RandomApiHostSupplier implements Supplier {
    public static final RandomApiHostSupplier INSTANCE = new RandomApiHostSupplier();

    @Override
    public final Object get() {
        String host;
        MediaType octetStream = NetworkClient.OCTET_STREAM;
        List hosts = HostConfig.getSafeModeApiHosts();
        Random random = new Random();
        int index = random.nextInt(hosts.size());
        Class lock = HostConfig.class;
        synchronized (lock) {
            if (HostConfig.safeModeApiActive && !hosts.isEmpty()) {
                host = (String) hosts.get(0);
            } else {
                host = (String) hosts.get(index);
            }

            return host;
        }
    }

}
