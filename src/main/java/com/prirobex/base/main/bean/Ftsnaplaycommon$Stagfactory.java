/*
 * Gson adapter factory that supplies a PrirobexMainConfigBean$TypeAdapter for CoinGameUrls and
 * nothing else.
 */
package com.prirobex.base.main.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.links.CoinGameUrls;

public final class Ftsnaplaycommon$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The raw type must be exactly CoinGameUrls, so subclasses are not matched; returning null
        // lets Gson consult its other factories.
        if (type.getRawType() == CoinGameUrls.class) {
            return (TypeAdapter<T>) new PrirobexMainConfigBean$TypeAdapter(gson);
        }
        return null;
    }
}
