/*
 * Converts the network configuration model to and from JSON with Gson's streaming reader and
 * writer, on top of the Stag adapter base. write emits every field in a fixed order. It sends
 * string lists through one shared list adapter and sends the nested quicHints object through an
 * adapter fetched from Gson in the constructor. parseToBean handles one name and its value per
 * call, choosing the field by JSON key, and an optional unknown-field handler sees each key first.
 * Several keys differ from the model's field names, and write and read use the same keys, so a
 * written object reads back into the same fields.
 */
package com.velbeno.networking.knet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.util7.BooleanAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.List;

import net.sydavik.KNetApiConfig;
import net.sydavik.PreConnectDomInfo;

public final class KNetApiConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * One adapter, built on Gson's string adapter, serves all three string-list fields for both
     * writing and reading.
     */
    public final TypeAdapter<List<String>> stringListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
    /**
     * Set once in the constructor, from whatever adapter Gson's registered factories supply for
     * the quicHints type.
     */
    public final TypeAdapter<PreConnectDomInfo> quicHintsAdapter;

    // Resolves the model's type token once; the result is not kept.
    static {
        TypeToken.get(KNetApiConfig.class);
    }

    @Override
    public Object createModel() {
        return new KNetApiConfig();
    }

    public KNetApiConfig$TypeAdapter(Gson gson) {
        // Reading the static token loads QuicHints$TypeAdapter first; with the knet factory
        // registered on this Gson, the lookup returns that adapter.
        this.quicHintsAdapter = gson.getAdapter(QuicHints$TypeAdapter.quicHintsToken);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        KNetApiConfig model = (KNetApiConfig) obj;
        // A null model becomes a JSON null, not an empty object.
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // The field quicPreferText is written under the key quicPreferPlaintext, and parseToBean
        // maps that key back to it.
        jsonWriter.name("quicPreferPlaintext");
        jsonWriter.value(model.quicPreferText);
        jsonWriter.name("playerNonquicCdnKwaiNetEnabled");
        jsonWriter.value(model.playerNonquicCdnKwaiNetEnabled);
        jsonWriter.name("xnetPreconnHints");
        List<String> stringList = model.preConnectHints;
        // Null lists and a null quicHints are written as explicit nulls rather than left out, so
        // all eleven keys appear unless the writer is set to drop nulls.
        if (stringList != null) {
            stringListAdapter.write(jsonWriter, stringList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("quicCoptList");
        stringList = model.quicCoptList;
        if (stringList != null) {
            stringListAdapter.write(jsonWriter, stringList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("quicClientConnectionOptions");
        stringList = model.quicClientConnectionOptions;
        if (stringList != null) {
            stringListAdapter.write(jsonWriter, stringList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("quicMaxV4PacketSize");
        jsonWriter.value(model.quicMaxV4PacketSize);
        jsonWriter.name("quicMaxV6PacketSize");
        jsonWriter.value(model.quicMaxV6PacketSize);
        jsonWriter.name("goawaySessionsOnIpChange");
        jsonWriter.value(model.goawaySessionsOnIpChange);
        jsonWriter.name("enableMtrequestByHeader");
        jsonWriter.value(model.enableMtrequestByHeader);
        jsonWriter.name("quicHints");
        PreConnectDomInfo quicHints = model.quicHints;
        if (quicHints != null) {
            quicHintsAdapter.write(jsonWriter, quicHints);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("isNetworkConfig");
        jsonWriter.value(model.isNetworkConfig);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        KNetApiConfig model = (KNetApiConfig) obj;
        // This consumes exactly one name, and the switch below consumes its value, so opening and
        // closing the object and looping over the names fall to the caller.
        String fieldName = jsonReader.nextName();
        // When the handler claims the key, the switch is skipped entirely and the value is left to
        // the handler.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "quicMaxV4PacketSize":
                    // The field's current value is passed as the helper's second argument; for
                    // {"quicMaxV4PacketSize":1350}, this call assigns 1350.
                    model.quicMaxV4PacketSize = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.quicMaxV4PacketSize);
                    break;
                case "quicMaxV6PacketSize":
                    model.quicMaxV6PacketSize = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.quicMaxV6PacketSize);
                    break;
                case "quicCoptList":
                    model.quicCoptList = stringListAdapter.read(jsonReader);
                    break;
                case "playerNonquicCdnKwaiNetEnabled":
                    model.playerNonquicCdnKwaiNetEnabled = BooleanAdapter.readBoolean(jsonReader, model.playerNonquicCdnKwaiNetEnabled);
                    break;
                case "isNetworkConfig":
                    model.isNetworkConfig = BooleanAdapter.readBoolean(jsonReader, model.isNetworkConfig);
                    break;
                case "enableMtrequestByHeader":
                    model.enableMtrequestByHeader = BooleanAdapter.readBoolean(jsonReader, model.enableMtrequestByHeader);
                    break;
                case "goawaySessionsOnIpChange":
                    model.goawaySessionsOnIpChange = BooleanAdapter.readBoolean(jsonReader, model.goawaySessionsOnIpChange);
                    break;
                case "quicPreferPlaintext":
                    model.quicPreferText = BooleanAdapter.readBoolean(jsonReader, model.quicPreferText);
                    break;
                case "quicHints":
                    model.quicHints = quicHintsAdapter.read(jsonReader);
                    break;
                case "quicClientConnectionOptions":
                    model.quicClientConnectionOptions = stringListAdapter.read(jsonReader);
                    break;
                case "xnetPreconnHints":
                    model.preConnectHints = stringListAdapter.read(jsonReader);
                    break;
                // Unknown keys go to the handler if there is one; otherwise their value is skipped
                // so the reader rests on the next name, since a later nextName call would fail
                // while a value is still pending. For {"foo":[1,2]} with no handler, the whole
                // array is skipped.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
