/*
 * Converts PlayUrlsBean to and from JSON. "master" and "backup" are nested CDNUrl objects, both
 * handled by a single adapter fetched from Gson with CDNUrl$TypeAdapter's token. "pushCdn" is read
 * as a string and "retry" as an int. The playUrlsTypeToken lets the top-level QLivePlayConfig
 * adapter obtain this converter for its "playUrls" property.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class QLivePlayConfig$PlayUrlsBean$TypeAdapter extends StagTypeAdapter {
    /**
     * Lookup key read by QLivePlayConfig$TypeAdapter's constructor.
     */
    public static final TypeToken<QLivePlayConfig.PlayUrlsBean> playUrlsTypeToken = TypeToken.get(QLivePlayConfig.PlayUrlsBean.class);
    /**
     * One adapter instance serves both mMaster and mBackup in both directions, because both fields
     * have the same CDNUrl type.
     */
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;

    public QLivePlayConfig$PlayUrlsBean$TypeAdapter(Gson gson) {
        this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.TYPE_TOKEN);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new QLivePlayConfig.PlayUrlsBean();
    }

    /**
     * Handles one property per call. The "master" and "backup" values are consumed in full by the
     * CDNUrl adapter, including any nested fields, before the next name is read.
     */
    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QLivePlayConfig.PlayUrlsBean playUrlsBean = (QLivePlayConfig.PlayUrlsBean) model;
        String name = jsonReader.nextName();
        // When interceptField returns true, the switch is skipped and the handler owns the value.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "backup":
                    playUrlsBean.mBackup = this.cdnUrlAdapter.read(jsonReader);
                    break;
                case "master":
                    playUrlsBean.mMaster = this.cdnUrlAdapter.read(jsonReader);
                    break;
                case "pushCdn":
                    playUrlsBean.mPushCdn = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "retry":
                    playUrlsBean.mRetry = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, playUrlsBean.mRetry);
                    break;
                // Unknown names are forwarded to the handler or skipped so the reader stays on
                // property boundaries.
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
     * A null bean writes JSON null. Null CDNUrl or string fields become explicit nulls, so the
     * four keys are always present, and retry is always written, including 0. For example, a bean
     * with only mRetry=2 writes {"master":null,"backup":null,"pushCdn":null,"retry":2}.
     */
    @Override // com.vimeo.stag.StagTypeAdapter, com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        QLivePlayConfig.PlayUrlsBean playUrlsBean = (QLivePlayConfig.PlayUrlsBean) model;
        if (playUrlsBean == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("master");
        CDNUrl master = playUrlsBean.mMaster;
        if (master != null) {
            this.cdnUrlAdapter.write(jsonWriter, master);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("backup");
        CDNUrl backup = playUrlsBean.mBackup;
        if (backup != null) {
            this.cdnUrlAdapter.write(jsonWriter, backup);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("pushCdn");
        String pushCdn = playUrlsBean.mPushCdn;
        if (pushCdn != null) {
            TypeAdapters.STRING.write(jsonWriter, pushCdn);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("retry");
        jsonWriter.value(playUrlsBean.mRetry);
        jsonWriter.endObject();
    }
}
