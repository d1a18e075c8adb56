/*
 * Converts LiveBadgeViewModel objects to and from JSON. Both fields are strings handled by Gson's
 * built-in STRING adapter, so the constructor keeps no state from its Gson argument. write emits
 * iconUrl then deepLink, writing null where a field is unset. parseToBean reads one name/value
 * pair per call into a model that createModel supplies.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import java.util.Objects;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class LiveBadgeViewModel$TypeAdapter extends StagTypeAdapter {
    /**
     * A static token for the model type, created once when the class is loaded.
     */
    public static final TypeToken<LiveBadgeViewModel> typeToken = TypeToken.get(LiveBadgeViewModel.class);

    @Override
    public Object createModel() {
        return new LiveBadgeViewModel();
    }

    public LiveBadgeViewModel$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        LiveBadgeViewModel liveBadgeViewModel = (LiveBadgeViewModel) obj;
        if (liveBadgeViewModel == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("iconUrl");
        String iconUrl = liveBadgeViewModel.mIconUrl;
        if (iconUrl != null) {
            TypeAdapters.STRING.write(writer, iconUrl);
        } else {
            writer.nullValue();
        }
        writer.name("deepLink");
        String deepLink = liveBadgeViewModel.mDeepLink;
        if (deepLink != null) {
            TypeAdapters.STRING.write(writer, deepLink);
        } else {
            writer.nullValue();
        }
        // Closes the object only after both keys are written, so the output always has both names.
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        LiveBadgeViewModel liveBadgeViewModel = (LiveBadgeViewModel) obj;
        String key = reader.nextName();
        // A handler whose interceptField returns true takes over the value, and neither field is
        // assigned for that key.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(key, reader)) {
            Objects.requireNonNull(key);
            switch (key) {
                case "deepLink":
                    liveBadgeViewModel.mDeepLink = TypeAdapters.STRING.read(reader);
                    return;
                case "iconUrl":
                    liveBadgeViewModel.mIconUrl = TypeAdapters.STRING.read(reader);
                    return;
                // An unrecognised key goes to the handler when one is given; otherwise its value
                // is skipped so the next nextName call lands on a name.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(key, reader);
                        return;
                    } else {
                        reader.skipValue();
                        return;
                    }
            }
        }
    }
}
