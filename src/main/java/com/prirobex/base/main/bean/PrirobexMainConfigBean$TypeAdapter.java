/*
 * Converts CoinGameUrls to and from JSON using Gson's streaming API on top of Stag's adapter base.
 * Writing emits one object holding onlyTest followed by eight required URL strings, and it fails
 * with an IOException at the first null string. parseToBean consumes one property name and its
 * value per call, stores the value in the matching field, and then checks that all eight strings
 * are set. The JSON key snaplayHomePageH5Url is bound to the field prirobexHomePageH5Url in both
 * directions.
 */
package com.prirobex.base.main.bean;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import app.links.CoinGameUrls;

/**
 * createModel supplies the empty instance that parseToBean then fills field by field.
 */
public final class PrirobexMainConfigBean$TypeAdapter extends StagTypeAdapter<CoinGameUrls> {
    private static final TypeToken<CoinGameUrls> TYPE = TypeToken.get(CoinGameUrls.class);

    @Override
    public CoinGameUrls createModel() {
        return new CoinGameUrls();
    }

    public PrirobexMainConfigBean$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, CoinGameUrls coinGameUrls) throws IOException {
        // A null model is written as a JSON null rather than as an empty object.
        if (coinGameUrls == null) {
            jsonWriter.nullValue();
            return;
        }
        // Output order is fixed: onlyTest comes first, then the eight strings in the order below.
        jsonWriter.beginObject();
        jsonWriter.name("onlyTest");
        jsonWriter.value(coinGameUrls.onlyTest);
        // The key written here is snaplayHomePageH5Url, but the value comes from
        // prirobexHomePageH5Url; parseToBean reads that same key back into that field.
        jsonWriter.name("snaplayHomePageH5Url");
        String prirobexHomePageH5Url = coinGameUrls.prirobexHomePageH5Url;
        // A null string throws after its name has already been emitted, which leaves the writer
        // inside an unfinished object; the same check repeats for every string field below.
        if (prirobexHomePageH5Url == null) {
            throw new IOException("prirobexHomePageH5Url cannot be null");
        }
        TypeAdapters.STRING.write(jsonWriter, prirobexHomePageH5Url);
        jsonWriter.name("protocolNavigation");
        String protocolNavigation = coinGameUrls.protocolNavigation;
        if (protocolNavigation == null) {
            throw new IOException("protocolNavigation cannot be null");
        }
        TypeAdapters.STRING.write(jsonWriter, protocolNavigation);
        jsonWriter.name("protocolService");
        String protocolService = coinGameUrls.protocolService;
        if (protocolService == null) {
            throw new IOException("protocolService cannot be null");
        }
        TypeAdapters.STRING.write(jsonWriter, protocolService);
        jsonWriter.name("protocolPrivacy");
        String protocolPrivacy = coinGameUrls.protocolPrivacy;
        if (protocolPrivacy == null) {
            throw new IOException("protocolPrivacy cannot be null");
        }
        TypeAdapters.STRING.write(jsonWriter, protocolPrivacy);
        jsonWriter.name("deleteAccount");
        String deleteAccount = coinGameUrls.deleteAccount;
        if (deleteAccount == null) {
            throw new IOException("deleteAccount cannot be null");
        }
        TypeAdapters.STRING.write(jsonWriter, deleteAccount);
        jsonWriter.name("walletWithdrawUrl");
        String walletWithdrawUrl = coinGameUrls.walletWithdrawUrl;
        if (walletWithdrawUrl == null) {
            throw new IOException("walletWithdrawUrl cannot be null");
        }
        TypeAdapters.STRING.write(jsonWriter, walletWithdrawUrl);
        jsonWriter.name("walletCoinsUrl");
        String walletCoinsUrl = coinGameUrls.walletCoinsUrl;
        if (walletCoinsUrl == null) {
            throw new IOException("walletCoinsUrl cannot be null");
        }
        TypeAdapters.STRING.write(jsonWriter, walletCoinsUrl);
        jsonWriter.name("walletCashUrl");
        String walletCashUrl = coinGameUrls.walletCashUrl;
        if (walletCashUrl == null) {
            throw new IOException("walletCashUrl cannot be null");
        }
        TypeAdapters.STRING.write(jsonWriter, walletCashUrl);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, CoinGameUrls coinGameUrls, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        // Reads exactly one property name, so the reader must be positioned inside an object, just
        // before a name.
        String name = jsonReader.nextName();
        // When a handler is supplied and claims the field, this method neither reads the value nor
        // runs the null checks below.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            Objects.requireNonNull(name);
            // Each case reads its value with Gson's string adapter, which returns null for a JSON
            // null; the checks after the switch then reject that null.
            switch (name) {
                // This JSON key differs from the field name; see write.
                case "snaplayHomePageH5Url":
                    // If reading throws, the error is discarded and the field keeps whatever value
                    // it held before.
                    try {
                        coinGameUrls.prirobexHomePageH5Url = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "protocolNavigation":
                    try {
                        coinGameUrls.protocolNavigation = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "deleteAccount":
                    try {
                        coinGameUrls.deleteAccount = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "protocolService":
                    try {
                        coinGameUrls.protocolService = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "walletWithdrawUrl":
                    try {
                        coinGameUrls.walletWithdrawUrl = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "walletCoinsUrl":
                    try {
                        coinGameUrls.walletCoinsUrl = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "walletCashUrl":
                    try {
                        coinGameUrls.walletCashUrl = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "protocolPrivacy":
                    try {
                        coinGameUrls.protocolPrivacy = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "onlyTest":
                    try {
                        // onlyTest is read as a primitive int, and its current value is passed
                        // along as the fallback.
                        coinGameUrls.onlyTest = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, coinGameUrls.onlyTest);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                // Unrecognised names go to the handler when there is one; otherwise skipValue
                // consumes the value so the reader stays aligned on the next name.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                        break;
                    } else {
                        jsonReader.skipValue();
                        break;
                    }
            }
            // After any field handled here, all eight strings must be non-null, or the parse stops
            // with an IOException naming the first missing one in this order; for example, if
            // protocolService and walletCashUrl are both null, the message names protocolService.
            if (coinGameUrls.prirobexHomePageH5Url == null) {
                throw new IOException("prirobexHomePageH5Url cannot be null");
            }
            if (coinGameUrls.protocolNavigation == null) {
                throw new IOException("protocolNavigation cannot be null");
            }
            if (coinGameUrls.protocolService == null) {
                throw new IOException("protocolService cannot be null");
            }
            if (coinGameUrls.protocolPrivacy == null) {
                throw new IOException("protocolPrivacy cannot be null");
            }
            if (coinGameUrls.deleteAccount == null) {
                throw new IOException("deleteAccount cannot be null");
            }
            if (coinGameUrls.walletWithdrawUrl == null) {
                throw new IOException("walletWithdrawUrl cannot be null");
            }
            if (coinGameUrls.walletCoinsUrl == null) {
                throw new IOException("walletCoinsUrl cannot be null");
            }
            if (coinGameUrls.walletCashUrl == null) {
                throw new IOException("walletCashUrl cannot be null");
            }
        }
    }
}
