package com.kuaishou.weapon.sensor;

import org.json.JSONArray;

/**
 * Hears a finished sensor collection: one JSON object per snapshot, in the order taken.
 */
public interface SensorDataListener {
    void onDataCollected(JSONArray records);
}
