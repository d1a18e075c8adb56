package com.smile.gifmaker.mvps.utils.model.decouple;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.k_2;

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
        k_2 holderJson;
        try {
            // A non-k_2 element fails the cast and is turned into a NullPointerException below.
            holderJson = (k_2) json;
        } catch (Exception e) {
            throw null;
        }
        Objects.requireNonNull(holderJson);
        // Not supported: always ends in a NullPointerException.
        throw null;
    }
}
