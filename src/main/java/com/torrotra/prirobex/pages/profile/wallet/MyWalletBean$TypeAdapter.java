/*
 * Reads and writes BalanceInfo as a JSON object with three string fields, coinBalance, cashBalance
 * and cashSymbol, within the StagTypeAdapter framework. createModel supplies the empty BalanceInfo
 * that parseToBean fills, and parseToBean handles one property per call. write emits all three
 * fields in that fixed order. Both directions reject a null field with an IOException.
 */
package com.torrotra.prirobex.pages.profile.wallet;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import app.wallet.BalanceInfo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MyWalletBean$TypeAdapter extends StagTypeAdapter {
    /**
     * Static so that the response adapter can pass it to Gson.getAdapter to obtain the adapter for
     * its nested data object without building a token of its own.
     */
    public static final TypeToken<BalanceInfo> beanTypeToken = TypeToken.get(BalanceInfo.class);

    @Override
    public Object createModel() {
        return new BalanceInfo();
    }

    /**
     * The Gson argument is not kept, because every field goes through Gson's built-in STRING
     * adapter.
     */
    public MyWalletBean$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        // A null model becomes JSON null. Otherwise a null field aborts the write midway, after
        // earlier names and values have already gone to the writer.
        BalanceInfo model = (BalanceInfo) object;
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("coinBalance");
        String coinBalance = model.coinBalance;
        if (coinBalance == null) {
            throw new IOException("coinBalance cannot be null");
        }
        TypeAdapters.STRING.write(out, coinBalance);
        out.name("cashBalance");
        String cashBalance = model.cashBalance;
        if (cashBalance == null) {
            throw new IOException("cashBalance cannot be null");
        }
        TypeAdapters.STRING.write(out, cashBalance);
        out.name("cashSymbol");
        String cashSymbol = model.cashSymbol;
        if (cashSymbol == null) {
            throw new IOException("cashSymbol cannot be null");
        }
        TypeAdapters.STRING.write(out, cashSymbol);
        out.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        BalanceInfo model = (BalanceInfo) object;
        String name = reader.nextName();
        // When interceptField returns true the handler has taken the value, so neither the switch
        // nor the null checks below run for this name.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, reader)) {
            switch (name) {
                case "coinBalance":
                    // A read failure is rethrown as IOException with its original cause.
                    try {
                        model.coinBalance = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        throw new IOException("coinBalance could not be read", e);
                    }
                    break;
                case "cashBalance":
                    try {
                        model.cashBalance = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        throw new IOException("cashBalance could not be read", e);
                    }
                    break;
                case "cashSymbol":
                    try {
                        model.cashSymbol = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        throw new IOException("cashSymbol could not be read", e);
                    }
                    break;
                default:
                    // The handler is given the reader so that it can consume the value; skipValue
                    // keeps the reader positioned on the next name when there is none.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, reader);
                    } else {
                        reader.skipValue();
                    }
                    break;
            }
            if (model.coinBalance == null) {
                throw new IOException("coinBalance cannot be null");
            } else if (model.cashBalance == null) {
                throw new IOException("cashBalance cannot be null");
            } else if (model.cashSymbol == null) {
                throw new IOException("cashSymbol cannot be null");
            }
        }
    }
}
