/*
 * Converts LiveGiftBannerConfig objects to and from JSON under the keys imgUrl, jumpUrl, height,
 * source and bizName, following the Stag adapter contract. createModel gives an empty config, and
 * parseToBean sets one field for each name it reads. write always emits all five keys in that
 * order, with null for missing strings.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class LiveGiftBannerConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<LiveGiftBannerConfig> TYPE_TOKEN = TypeToken.get(LiveGiftBannerConfig.class);

    public LiveGiftBannerConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new LiveGiftBannerConfig();
    }

    @Override
    public void write(JsonWriter out, Object val) throws IOException {
        LiveGiftBannerConfig model = (LiveGiftBannerConfig) val;
        // A null model is written as a JSON null rather than an empty object.
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("imgUrl");
        if (model.mImgUrl != null) {
            TypeAdapters.STRING.write(out, model.mImgUrl);
        } else {
            out.nullValue();
        }
        out.name("jumpUrl");
        if (model.mJumpUrl != null) {
            TypeAdapters.STRING.write(out, model.mJumpUrl);
        } else {
            out.nullValue();
        }
        out.name("height");
        // height is a primitive int, so it is written as 0 when unset.
        out.value(model.mHeight);
        out.name("source");
        if (model.mSource != null) {
            TypeAdapters.STRING.write(out, model.mSource);
        } else {
            out.nullValue();
        }
        out.name("bizName");
        if (model.mBizName != null) {
            TypeAdapters.STRING.write(out, model.mBizName);
        } else {
            out.nullValue();
        }
        out.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object bean, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        LiveGiftBannerConfig model = (LiveGiftBannerConfig) bean;
        String nextName = reader.nextName();
        // The handler sees every name first, known ones included. A true result skips the switch,
        // so the handler must consume the value itself.
        boolean matched = unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, reader);
        if (matched) {
            return;
        }
        switch (nextName) {
            case "imgUrl":
                model.mImgUrl = TypeAdapters.STRING.read(reader);
                return;
            case "jumpUrl":
                model.mJumpUrl = TypeAdapters.STRING.read(reader);
                return;
            case "height":
                model.mHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mHeight);
                return;
            case "source":
                model.mSource = TypeAdapters.STRING.read(reader);
                return;
            case "bizName":
                model.mBizName = TypeAdapters.STRING.read(reader);
                return;
            default:
                // With no handler, an unknown key is skipped along with its value, so the reader
                // stays positioned at the next name.
                if (unknownFieldHandler == null) {
                    reader.skipValue();
                    return;
                }
                // With a handler, unknown keys are passed to handleUnknownField together with the
                // reader.
                unknownFieldHandler.handleUnknownField(nextName, reader);
        }
    }
}
