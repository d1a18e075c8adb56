/*
 * Holds one snapshot's sensor readings and turns it into a JSONObject. Each three-element array
 * becomes a JSON array under its own key, and each single float becomes a number. Every object
 * carries the same sixteen keys whatever was sensed, and fields never set stay 0, so an unread
 * sensor shows up as zeros rather than as a missing key.
 */
package com.kuaishou.weapon.sensor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One snapshot of the sensors: three axes for the motion and field sensors, one value for the
 * others.
 */
public final class SensorRecord {
    /**
     * Each array starts with 3 elements, but axes writes however many the array holds, so swapping
     * in a longer array lengthens that JSON array.
     */
    public float[] orientationValues = new float[3];
    public float[] gyroValues = new float[3];
    public float[] lightValues = new float[3];
    public float[] pressureValues = new float[3];
    public float[] temperatureValues = new float[3];
    public float[] magneticValues = new float[3];
    public float[] accelValues = new float[3];
    public float[] proximityValues = new float[3];
    public float[] gravityValues = new float[3];
    public float lightLevel;
    public float temperature;
    public float pressure;
    public float humidity;
    public float proximity;
    public float stepCount;
    public float rotationValue;

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("orientation", axes(orientationValues));
        json.put("gyro", axes(gyroValues));
        json.put("light3", axes(lightValues));
        json.put("pressure3", axes(pressureValues));
        json.put("temperature3", axes(temperatureValues));
        json.put("magnetic", axes(magneticValues));
        json.put("accel", axes(accelValues));
        json.put("proximity3", axes(proximityValues));
        json.put("gravity", axes(gravityValues));
        // Floats are widened to double for JSONObject.put, which keeps the float's exact value.
        // For example, 0.1f appears as 0.10000000149011612.
        json.put("light", (double) lightLevel);
        json.put("temperature", (double) temperature);
        json.put("pressure", (double) pressure);
        json.put("humidity", (double) humidity);
        json.put("proximity", (double) proximity);
        json.put("step", (double) stepCount);
        json.put("rotation", (double) rotationValue);
        return json;
    }

    /**
     * Copies the elements in order, so JSON index 0 is the first axis; an empty array gives [].
     */
    private static JSONArray axes(float[] values) throws JSONException {
        JSONArray array = new JSONArray();
        for (float v : values) {
            array.put((double) v);
        }
        return array;
    }
}
