/*
 * Gives Gson the stag adapters for five search model classes. When Gson needs an adapter for one
 * of these classes, create returns a new adapter built around the same Gson, so lookups made in an
 * adapter's constructor go back through that Gson.
 */
package com.velbeno.gifshow.model.searchmodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.search.model.BannerInfo;
import app.search.model.HashTagInfo;
import app.search.model.SearchBubbleInfo;
import app.search.model.SearchKeyword;

public final class Bean$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Matching compares the exact class, so a subclass of one of these models is not handled
        // here.
        Class<? super T> rawType = typeToken.getRawType();
        if (rawType == HashTagInfo.class) {
            return (TypeAdapter<T>) new SearchMVModel$TypeAdapter(gson);
        }
        if (rawType == SearchKeywordResponse.class) {
            return (TypeAdapter<T>) new SearchKeywordResponse$TypeAdapter(gson);
        }
        if (rawType == SearchKeyword.class) {
            return (TypeAdapter<T>) new SearchKeyword$TypeAdapter(gson);
        }
        if (rawType == SearchBubbleInfo.class) {
            return (TypeAdapter<T>) new SearchHomeGuideBean$TypeAdapter(gson);
        }
        if (rawType == BannerInfo.class) {
            return (TypeAdapter<T>) new SearchBanner$TypeAdapter(gson);
        }
        // Returning null tells Gson this factory does not handle the type, so Gson tries its next
        // factory.
        return null;
    }
}
