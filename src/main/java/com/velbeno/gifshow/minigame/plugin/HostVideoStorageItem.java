/*
 * Three Gson-mapped numbers that toJson writes back under the same keys and toString prints as
 * JSON.
 */
package com.velbeno.gifshow.minigame.plugin;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class HostVideoStorageItem {

    @SerializedName("position")
    public Number position;

    @SerializedName("index")
    public Number index;

    @SerializedName("total")
    public Number total;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // put removes a key whose value is null, so null fields are simply absent; a JSONException
        // is swallowed.
        try {
            json.put("position", position);
            json.put("index", index);
            json.put("total", total);
        } catch (JSONException e) {
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
