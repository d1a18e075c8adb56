/*
 * Gson factory that maps four model classes to their Stag adapters by exact raw class:
 * GameTagList, GameTag, ClassifyQueryResultResponse and GameInfo. Each create call builds a new
 * adapter. Any other type gets null, so Gson moves on to its other factories.
 */
package com.torrotra.prirobex.pages.classify.result.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import game.GameInfo;
import game.GameTag;
import game.GameTagList;

public final class Ftsnaplay$Stagfactory implements TypeAdapterFactory {
    @Override // com.google.gson.TypeAdapterFactory
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // The check is by class identity, so a subclass of one of these types gets no adapter from
        // this factory.
        if (rawType == GameTagList.class) {
            return (TypeAdapter<T>) new ClassifyTagResponse$TypeAdapter(gson);
        }
        if (rawType == GameTag.class) {
            return (TypeAdapter<T>) new ClassifyTagBean$TypeAdapter(gson);
        }
        if (rawType == ClassifyQueryResultResponse.class) {
            return (TypeAdapter<T>) new ClassifyQueryResultResponse$TypeAdapter(gson);
        }
        if (rawType == GameInfo.class) {
            return (TypeAdapter<T>) new ClassifyQueryResultBean$TypeAdapter(gson);
        }
        return null;
    }
}
