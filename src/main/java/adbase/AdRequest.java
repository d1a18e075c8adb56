package adbase;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the ad requests: the scene (tag) id and extra parameters such as "bidfloor".
 */
public class AdRequest {
    public final String tagId;

    public final Map<String, String> extParams = new HashMap<>();

    public AdRequest(String tagId) {
        this.tagId = tagId;
    }
}
