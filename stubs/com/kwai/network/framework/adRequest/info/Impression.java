// Stand-in for the maker's ad request model (com.kwai.network.framework.adRequest.info, not served here): one ad slot asked for, with its bid floor.
package com.kwai.network.framework.adRequest.info;

import org.json.JSONException;
import org.json.JSONObject;

public class Impression {
    public String tagId = "";
    public double bidFloor;
    public String bidFloorCur = "USD";

    /** The slot as it is sent. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("tagId", tagId);
            json.put("bidFloor", bidFloor);
            json.put("bidFloorCur", bidFloorCur);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
