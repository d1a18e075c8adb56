package app.network2;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners told of each API cost event; lock the list while reading or changing it.
 */
public final class AliveNotifierHolder {

    public static final AliveNotifierHolder INSTANCE = new AliveNotifierHolder();

    public static final List<Listener> listeners = new ArrayList<>();

    private AliveNotifierHolder() {
    }

    /** Hears each API cost event. */
    public interface Listener {
        void onApiCost(ClientStat.ApiCostDetailStatEvent event);
    }
}
