package com.velbeno.experiment;

import com.google.gson.JsonElement;
import com.velbeno.experiment.exception.ParseABConfigValueException;
import com.velbeno.gifshow.Gsons;

import java.lang.reflect.Type;

/**
 * One experiment: its key and the value the server gave it, parsed on demand to the type the
 * reader asks for.
 */
public class ExperimentInfo {
    public final String mKey;
    public final JsonElement mValue;

    public ExperimentInfo(String key, JsonElement value) {
        mKey = key;
        mValue = value;
    }

    /**
     * The value as type; a value that does not fit the type throws with key, JSON and type.
     */
    public Object getValueWithException(Type type) throws ParseABConfigValueException {
        if (mValue == null || mValue.isJsonNull()) {
            return null;
        }
        try {
            return Gsons.gson.fromJson(mValue, type);
        } catch (RuntimeException e) {
            throw new ParseABConfigValueException(mKey, mValue.toString(), String.valueOf(type), e);
        }
    }
}
