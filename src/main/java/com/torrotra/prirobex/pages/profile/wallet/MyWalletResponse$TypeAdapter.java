/*
 * Converts BalanceResponse, which wraps a single BalanceInfo under the key data, to and from JSON
 * within the StagTypeAdapter framework. The constructor asks Gson once for the BalanceInfo
 * adapter. Both write and parseToBean delegate the nested object to that adapter, so its null
 * checks apply inside data.
 */
package com.torrotra.prirobex.pages.profile.wallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import app.wallet.BalanceInfo;
import app.wallet.BalanceResponse;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MyWalletResponse$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(BalanceResponse.class);
    }

    /**
     * Resolved once from the Gson instance passed to the constructor and reused for every write
     * and read of the data field.
     */
    public final TypeAdapter<BalanceInfo> dataAdapter;

    @Override
    public Object createModel() {
        return new BalanceResponse();
    }

    public MyWalletResponse$TypeAdapter(Gson gson) {
        this.dataAdapter = gson.getAdapter(MyWalletBean$TypeAdapter.beanTypeToken);
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        BalanceResponse model = (BalanceResponse) object;
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("data");
        BalanceInfo balanceInfo = model.data;
        // A null data is written as an explicit JSON null, so the data key is present in every
        // non-null output object.
        if (balanceInfo != null) {
            this.dataAdapter.write(out, balanceInfo);
        } else {
            out.nullValue();
        }
        out.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        BalanceResponse model = (BalanceResponse) object;
        String name = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, reader)) {
            // c keeps the sentinel 65535 unless the name is data, in which case it becomes 0. The
            // hash comparison lets equals run only when the hashes match.
            char c = 65535;
            if (name.hashCode() == 3076010 && name.equals("data")) {
                c = 0;
            }
            if (c != 0) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, reader);
                } else {
                    reader.skipValue();
                }
            } else {
                try {
                    // A failed read is passed on to the caller. There is no
                    // required-field check here, so a response without data still parses.
                    model.data = this.dataAdapter.read(reader);
                } catch (Throwable e) {
                    // IOExceptions pass through unchanged, and any other throwable is wrapped, so
                    // callers only ever see IOException.
                    if (e instanceof IOException) {
                        throw (IOException) e;
                    }
                    throw new IOException(e);
                }
            }
        }
    }
}
