/*
 * Converts the pre-connect hint model, which the network configuration holds as quicHints, to and
 * from JSON. write emits nine keys in a fixed order. The three host and URL lists go through one
 * shared string-list adapter, and the integer and boolean settings are written directly.
 * parseToBean consumes one key and its value per call, and an optional unknown-field handler may
 * take a key before the switch. The public static type token is what KNetApiConfig$TypeAdapter
 * uses to ask Gson for this adapter.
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

import net.sydavik.PreConnectDomInfo;

public final class QuicHints$TypeAdapter extends StagTypeAdapter {
    /**
     * KNetApiConfig$TypeAdapter reads this token, so it has to stay public and static; it is built
     * once when the class loads.
     */
    public static final TypeToken<PreConnectDomInfo> quicHintsToken = TypeToken.get(PreConnectDomInfo.class);
    public final TypeAdapter<List<String>> stringListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());

    @Override
    public Object createModel() {
        return new PreConnectDomInfo();
    }

    /**
     * The Gson argument goes unused, since none of this model's fields needs an adapter looked up
     * from Gson.
     */
    public QuicHints$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        PreConnectDomInfo model = (PreConnectDomInfo) obj;
        // A null model becomes a JSON null, not an empty object.
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // hosts and playerHosts are written under xnet-prefixed keys, and parseToBean maps the
        // same keys back to those fields.
        jsonWriter.name("xnetHosts");
        List<String> stringList = model.hosts;
        // A null list is written as an explicit null, not left out, so the key still appears
        // unless the writer drops nulls.
        if (stringList != null) {
            stringListAdapter.write(jsonWriter, stringList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("urls");
        stringList = model.urls;
        if (stringList != null) {
            stringListAdapter.write(jsonWriter, stringList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("xnetPlayerHosts");
        stringList = model.playerHosts;
        if (stringList != null) {
            stringListAdapter.write(jsonWriter, stringList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("idleConnTimeoutSeconds");
        // Integer and boolean fields are written as plain values, so zero and false show up in the
        // output rather than being left out.
        jsonWriter.value(model.idleConnTimeoutSeconds);
        jsonWriter.name("preConnectNumStreams");
        jsonWriter.value(model.preConnectNumStreams);
        jsonWriter.name("preConnectNonAltsvc");
        jsonWriter.value(model.preConnectNonAltsvc);
        jsonWriter.name("altsvcBrokenTimeBase");
        jsonWriter.value(model.altsvcBrokenTimeBase);
        jsonWriter.name("altsvcBrokenTimeMax");
        jsonWriter.value(model.altsvcBrokenTimeMax);
        jsonWriter.name("unusedIdleSocketTimeoutSec");
        jsonWriter.value(model.unusedIdleSocketTimeoutSec);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        PreConnectDomInfo model = (PreConnectDomInfo) obj;
        // Exactly one name is consumed here and its value in the switch, so the caller owns the
        // loop over the object's names.
        String fieldName = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "preConnectNonAltsvc":
                    model.preConnectNonAltsvc = BooleanAdapter.readBoolean(jsonReader, model.preConnectNonAltsvc);
                    break;
                case "unusedIdleSocketTimeoutSec":
                    // The field's current value is passed as the helper's second argument; for
                    // {"unusedIdleSocketTimeoutSec":30}, this call assigns 30.
                    model.unusedIdleSocketTimeoutSec = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.unusedIdleSocketTimeoutSec);
                    break;
                case "xnetHosts":
                    model.hosts = stringListAdapter.read(jsonReader);
                    break;
                case "preConnectNumStreams":
                    model.preConnectNumStreams = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.preConnectNumStreams);
                    break;
                case "urls":
                    model.urls = stringListAdapter.read(jsonReader);
                    break;
                case "altsvcBrokenTimeBase":
                    model.altsvcBrokenTimeBase = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.altsvcBrokenTimeBase);
                    break;
                case "xnetPlayerHosts":
                    model.playerHosts = stringListAdapter.read(jsonReader);
                    break;
                case "altsvcBrokenTimeMax":
                    model.altsvcBrokenTimeMax = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.altsvcBrokenTimeMax);
                    break;
                case "idleConnTimeoutSeconds":
                    model.idleConnTimeoutSeconds = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.idleConnTimeoutSeconds);
                    break;
                // Without a handler, the unknown value is skipped so the reader rests on the next
                // name; for {"extra":{"a":1}}, the whole nested object is skipped.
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
