package com.smile.gifmaker.mvps.utils.model.decouple;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Input and output types are the same T.
 */
public class RegisterableHolderDeserializer<T> extends BaseDecoupledDeserializer<T, T> {

    /**
     * Never returns: either branch ends by throwing a NullPointerException.
     */
    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject holderJson;
        try {
            // A non-object element fails the cast and is turned into a NullPointerException below.
            holderJson = (JsonObject) json;
        } catch (Exception e) {
            throw null;
        }
        Objects.requireNonNull(holderJson);
        // Not supported: always ends in a NullPointerException.
        throw null;
    }
}
