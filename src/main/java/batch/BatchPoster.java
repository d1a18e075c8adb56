package batch;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the batch posts that do not go through the event relay until the uploader takes them.
 */
public final class BatchPoster {

    private static final List<BatchPostEvent> sPending = new ArrayList<>();

    private BatchPoster() {
    }

    public static synchronized void post(BatchPostEvent event) {
        sPending.add(event);
    }

    /** Hands out the pending posts and forgets them. */
    public static synchronized List<BatchPostEvent> drain() {
        List<BatchPostEvent> out = new ArrayList<>(sPending);
        sPending.clear();
        return out;
    }
}
