// Stand-in for the maker's ad request model (com.kwai.network.framework.adRequest.info, not served here): the request's extra info, the mediation it comes through.
package com.kwai.network.framework.adRequest.info;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtInfo {
    /** 0 when the request names no mediation. */
    public int mediationType;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("mediationType", mediationType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
