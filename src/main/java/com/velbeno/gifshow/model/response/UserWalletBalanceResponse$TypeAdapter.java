/*
 * Converts a UserWalletBalanceResponse to and from JSON, writing its three balances as one object
 * and reading them back one property per parseToBean call into an object that createModel
 * supplies.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class UserWalletBalanceResponse$TypeAdapter extends StagTypeAdapter {

    static {
        TypeToken.get(UserWalletBalanceResponse.class);
    }

    public UserWalletBalanceResponse$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        UserWalletBalanceResponse typedObj = (UserWalletBalanceResponse) obj;
        // A null response becomes a bare JSON null.
        if (typedObj == null) {
            writer.nullValue();
            return;
        }
        // The cash, diamond and coin balances are held and written as strings, not numbers; a null
        // balance is still written as its key with a JSON null.
        writer.beginObject();
        writer.name("cash");
        String cash = typedObj.mCash;
        if (cash != null) {
            TypeAdapters.STRING.write(writer, cash);
        } else {
            writer.nullValue();
        }
        writer.name("diamond");
        String diamond = typedObj.mDiamond;
        if (diamond != null) {
            TypeAdapters.STRING.write(writer, diamond);
        } else {
            writer.nullValue();
        }
        writer.name("coin");
        String coin = typedObj.mCoin;
        if (coin != null) {
            TypeAdapters.STRING.write(writer, coin);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        UserWalletBalanceResponse typedObj = (UserWalletBalanceResponse) obj;
        String nextName = jsonReader.nextName();
        // A handler that intercepts a key takes over that value entirely, including cash, coin or
        // diamond.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, jsonReader)) {
            return;
        }
        switch (nextName) {
            case "cash":
                typedObj.mCash = TypeAdapters.STRING.read(jsonReader);
                return;
            case "coin":
                typedObj.mCoin = TypeAdapters.STRING.read(jsonReader);
                return;
            case "diamond":
                typedObj.mDiamond = TypeAdapters.STRING.read(jsonReader);
                return;
            default:
                // Any other key is passed to the handler or, with no handler, its value is skipped
                // so the next nextName call lands on a property name.
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(nextName, jsonReader);
                } else {
                    jsonReader.skipValue();
                }
                return;
        }
    }

    @Override
    public Object createModel() {
        // Gives parseToBean a fresh instance to fill.
        return new UserWalletBalanceResponse();
    }
}
