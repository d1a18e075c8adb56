package bidding;

import org.json.JSONException;

/**
 * Tells the ad network whether the loaded ad won or lost the bid.
 */
public interface BidController {
    void sendBidWin() throws JSONException;

    void sendBidLose() throws JSONException;
}
