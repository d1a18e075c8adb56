/*
 * Gson type adapter factory that supplies the stag adapter for PeakToVolleyPreloadCdnStrategy and
 * declines every other type.
 */
package com.velbeno.gifshow.model.response.offline;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;


public final class Bean$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Only an exact PeakToVolleyPreloadCdnStrategy raw type matches, not subclasses.
        if (typeToken.getRawType() == PeakToVolleyPreloadCdnStrategy.class) {
            return (TypeAdapter<T>) new PeakToVolleyPreloadCdnStrategy$TypeAdapter(gson);
        }
        // Returning null tells Gson that this factory does not handle the type, so Gson asks its
        // next factory.
        return null;
    }
}
