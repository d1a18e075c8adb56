/*
 * Converts LiveConfigBean to and from JSON. Two of its properties are handled directly: an int,
 * and a string that stays raw text. The nested "bufferConfig" object is delegated to whatever
 * adapter Gson returns for the BufferConfigBean token. That adapter is looked up once in the
 * constructor and reused for every read and write. liveConfigTypeToken is the key the top-level
 * QLivePlayConfig adapter uses to obtain this converter.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class QLivePlayConfig$LiveConfigBean$TypeAdapter extends StagTypeAdapter {
    /**
     * Lookup key read by QLivePlayConfig$TypeAdapter's constructor, so its name and type are part
     * of that class's contract.
     */
    public static final TypeToken<QLivePlayConfig.LiveConfigBean> liveConfigTypeToken = TypeToken.get(QLivePlayConfig.LiveConfigBean.class);
    /**
     * Resolved once at construction and shared by parseToBean and write, so both directions always
     * use the same nested converter.
     */
    public final TypeAdapter<QLivePlayConfig.LiveConfigBean.BufferConfigBean> bufferConfigAdapter;

    public QLivePlayConfig$LiveConfigBean$TypeAdapter(Gson gson) {
        // gson.getAdapter resolves the token through Gson's registered factories. Whichever
        // adapter Gson maps to BufferConfigBean is the one used here, not necessarily the sibling
        // Stag class directly.
        this.bufferConfigAdapter = gson.getAdapter(QLivePlayConfig$LiveConfigBean$BufferConfigBean$TypeAdapter.bufferConfigTypeToken);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new QLivePlayConfig.LiveConfigBean();
    }

    /**
     * Reads one property per call. "configJson" is kept as a plain string, even if its text is
     * itself JSON, and is not parsed further here. "bufferConfig" hands the reader to the nested
     * adapter, which consumes the entire inner object before control returns.
     */
    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QLivePlayConfig.LiveConfigBean bean = (QLivePlayConfig.LiveConfigBean) model;
        String name = jsonReader.nextName();
        // A true result from interceptField skips the switch, leaving consumption of the value to
        // the handler.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "configJson":
                    bean.mConfigJson = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "bufferTimeMax":
                    bean.mBufferTimeMax = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, bean.mBufferTimeMax);
                    break;
                case "bufferConfig":
                    bean.mBufferConfig = this.bufferConfigAdapter.read(jsonReader);
                    break;
                // Unknown names are sent to the handler or skipped, so extra server properties
                // never desynchronise the reader.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }

    /**
     * A null bean writes JSON null. Otherwise bufferTimeMax is always emitted. A null string or a
     * null nested bean is written as an explicit JSON null, so the key is still present: for
     * example, a bean with only mBufferTimeMax=3 writes
     * {"bufferTimeMax":3,"configJson":null,"bufferConfig":null}.
     */
    @Override // com.vimeo.stag.StagTypeAdapter, com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        QLivePlayConfig.LiveConfigBean bean = (QLivePlayConfig.LiveConfigBean) model;
        if (bean == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("bufferTimeMax");
        jsonWriter.value(bean.mBufferTimeMax);
        jsonWriter.name("configJson");
        String configJson = bean.mConfigJson;
        if (configJson != null) {
            TypeAdapters.STRING.write(jsonWriter, configJson);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("bufferConfig");
        QLivePlayConfig.LiveConfigBean.BufferConfigBean bufferConfigBean = bean.mBufferConfig;
        if (bufferConfigBean != null) {
            this.bufferConfigAdapter.write(jsonWriter, bufferConfigBean);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }
}
