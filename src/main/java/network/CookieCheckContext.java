package network;

import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;

import java.util.List;

/**
 * Sends a list of social SDK requests as one batch, in the background.
 */
public final class CookieCheckContext implements Runnable {

    public final List<GraphRequest> mRequests;

    public CookieCheckContext(List<GraphRequest> requests) {
        mRequests = requests;
    }

    @Override
    public void run() {
        new GraphRequestBatch(mRequests).executeAsync();
    }
}
