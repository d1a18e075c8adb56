package eventcenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import relay.EventRelay;
import sampling.SampleRateItem;

/**
 * The web session event center: the report config and the bus that session events go through.
 */
public final class EventCenter {

    public static final Config config = new Config();
    public static final Bus bus = new Bus();

    private EventCenter() {
    }

    /** The report settings of the web container. */
    public static final class Config {
        /** The host rules that turn cookie reports on. */
        public Map<String, List<Map<String, String>>> cookieReportKey;
        /** Load events that are always logged. */
        public final List<String> specialEvents = new ArrayList<>();
        /** The sampling rates by page host. */
        public final Map<String, SampleRateItem> sampleRates = new HashMap<>();
    }

    /** The bus: its dispatcher's relay and the scheduler batches are built on. */
    public static final class Bus {
        public final Dispatcher dispatcher = new Dispatcher();
        public final Scheduler scheduler = Schedulers.single();
    }

    /** Hands session events to the relay. */
    public static final class Dispatcher {
        public final Object relay = new EventRelay();
    }
}
