/*
 * Gson adapter factory that picks a wallet adapter by exact raw type: BalanceResponse gets
 * MyWalletResponse$TypeAdapter and BalanceInfo gets MyWalletBean$TypeAdapter, each built with the
 * calling Gson. Any other type, subclasses included, gets null, which tells Gson to try its next
 * factory.
 */
package com.torrotra.prirobex.pages.profile.wallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.wallet.BalanceInfo;
import app.wallet.BalanceResponse;

public final class Ftsnaplay$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (rawType == BalanceResponse.class) {
            return (TypeAdapter<T>) new MyWalletResponse$TypeAdapter(gson);
        }
        if (rawType == BalanceInfo.class) {
            return (TypeAdapter<T>) new MyWalletBean$TypeAdapter(gson);
        }
        return null;
    }
}
