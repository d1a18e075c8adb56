package com.velbeno.gifshow.minigame.plugin;

import ed.c_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serialized field names match the JSON keys that toJson writes.
 */
public class HostVideoStorageItem {

    @c_2("position")
    public Number position;

    @c_2("index")
    public Number index;

    @c_2("total")
    public Number total;

    /**
     * A JSONException is swallowed, so a failed put leaves that key out and the rest are still
     * returned; a null Number also leaves its key out.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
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
