package com.kwai.network.core;

import org.json.JSONObject;

/**
 * What a condition script gave: Success when it matched (or could not run), Failure when it did
 * not; value holds the script and the values it looked up.
 */
public abstract class ConditionResult {
    public final JSONObject value;

    ConditionResult(JSONObject value) {
        this.value = value;
    }

    public static final class Success extends ConditionResult {
        public Success(JSONObject value) {
            super(value);
        }
    }

    public static final class Failure extends ConditionResult {
        public Failure(JSONObject value) {
            super(value);
        }
    }
}
