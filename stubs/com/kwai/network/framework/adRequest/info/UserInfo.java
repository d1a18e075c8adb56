// Stand-in for the maker's ad request model (com.kwai.network.framework.adRequest.info, not served here): the user an ad request is for, known by the device's advertising id.
package com.kwai.network.framework.adRequest.info;

import com.kwai.network.core.GaidHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    public String gaid = GaidHelper.gaid;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("gaid", gaid);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
