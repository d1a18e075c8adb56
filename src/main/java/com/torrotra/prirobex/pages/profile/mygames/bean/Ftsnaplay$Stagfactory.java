/*
 * Gson factory that returns the adapters for this package, MyGamesResponse$TypeAdapter for
 * MyGamesResponse and MyGamesBean$TypeAdapter for GameInfo, matched by exact raw class; it returns
 * null for every other type so that Gson looks elsewhere.
 */
package com.torrotra.prirobex.pages.profile.mygames.bean;

import app.game.GameInfo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class Ftsnaplay$Stagfactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        if (rawType == MyGamesResponse.class) {
            return (TypeAdapter<T>) new MyGamesResponse$TypeAdapter(gson);
        } else if (rawType == GameInfo.class) {
            return (TypeAdapter<T>) new MyGamesBean$TypeAdapter(gson);
        }
        return null;
    }
}
