/*
 * Gson factory that returns a GuidePriorityConfig$TypeAdapter only when the requested raw type is
 * exactly GuidePriority, not a subclass; for every other type it returns null, which tells Gson to
 * try its next factory.
 */
package com.velbeno.gifshow.model.guide;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import guide.GuidePriority;

public final class Bean$Stagfactory implements TypeAdapterFactory
{
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (typeToken.getRawType() == GuidePriority.class) {
            return (TypeAdapter<T>)new GuidePriorityConfig$TypeAdapter(gson);
        }
        else {
            return null;
        }
    }
}
