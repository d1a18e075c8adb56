/*
 * Converts LiveRechargeBannerConfig objects to and from JSON for the Stag library: write emits
 * imgUrl, jumpUrl, height and bizName in a fixed order, and parseToBean fills an object obtained
 * from createModel one key per call, accepting the keys in any order.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class LiveRechargeBannerConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * Public so other adapters can resolve this type through gson.getAdapter, the way the
     * LocalRecommend adapter does with the CDNUrl token.
     */
    public static final TypeToken<LiveRechargeBannerConfig> typeToken = TypeToken.get(LiveRechargeBannerConfig.class);

    public LiveRechargeBannerConfig$TypeAdapter(Gson gson) {
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter out, Object model) throws IOException {
        LiveRechargeBannerConfig object = (LiveRechargeBannerConfig) model;
        if (object == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("imgUrl");
        String imgUrl = object.mImgUrl;
        // Null strings are written as an explicit null, so every key appears in the output even
        // when the field is unset.
        if (imgUrl != null) {
            TypeAdapters.STRING.write(out, imgUrl);
        } else {
            out.nullValue();
        }
        out.name("jumpUrl");
        String jumpUrl = object.mJumpUrl;
        if (jumpUrl != null) {
            TypeAdapters.STRING.write(out, jumpUrl);
        } else {
            out.nullValue();
        }
        out.name("height");
        // Height is read as a primitive int, so it is written as a bare number with no null
        // branch.
        out.value(object.mHeight);
        out.name("bizName");
        String bizName = object.mBizName;
        if (bizName != null) {
            TypeAdapters.STRING.write(out, bizName);
        } else {
            out.nullValue();
        }
        out.endObject();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader in, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        LiveRechargeBannerConfig object = (LiveRechargeBannerConfig) model;
        // Reads exactly one name and its value, so the caller must already be inside the JSON
        // object and call this once per field.
        String key = in.nextName();
        // An interceptor that claims the key takes over reading its value, and the switch is
        // skipped.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(key, in)) {
            switch (key) {
                case "jumpUrl":
                    object.mJumpUrl = TypeAdapters.STRING.read(in);
                    break;
                case "height":
                    // The current height is passed in as the default used when the JSON value is
                    // null.
                    object.mHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, object.mHeight);
                    break;
                case "imgUrl":
                    object.mImgUrl = TypeAdapters.STRING.read(in);
                    break;
                case "bizName":
                    object.mBizName = TypeAdapters.STRING.read(in);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(key, in);
                        break;
                    }
                    // With no handler, the value of an unrecognised key is skipped so that the
                    // reader stays aligned on the next name.
                    in.skipValue();
                    break;
            }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new LiveRechargeBannerConfig();
    }
}
