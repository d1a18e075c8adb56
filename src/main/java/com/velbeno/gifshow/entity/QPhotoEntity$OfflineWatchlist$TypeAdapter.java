/*
 * Converts QPhotoEntity.OfflineWatchlist, whose only field is the enable flag, between JSON and
 * the bean. Any other key goes to the unknown-field handler, or is skipped when there is none.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;
import java.io.IOException;

public final class QPhotoEntity$OfflineWatchlist$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.OfflineWatchlist> typeToken = TypeToken.get(QPhotoEntity.OfflineWatchlist.class);

    public QPhotoEntity$OfflineWatchlist$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new QPhotoEntity.OfflineWatchlist();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.OfflineWatchlist offlineWatchlist = (QPhotoEntity.OfflineWatchlist) obj;
        String nextName = jsonReader2.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            // With a single known key, an if on enable takes the place of a switch.
            if (!nextName.equals("enable")) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                } else {
                    jsonReader2.skipValue();
                }
            } else {
                // BooleanAdapter.readBoolean receives the current value of enable as its second
                // argument, and a repeated key overwrites the earlier result.
                offlineWatchlist.enable = BooleanAdapter.readBoolean(jsonReader2, offlineWatchlist.enable);
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.OfflineWatchlist offlineWatchlist = (QPhotoEntity.OfflineWatchlist) obj;
        if (offlineWatchlist == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("enable");
        // Written without a null check, so the object carries enable whenever the bean itself is
        // non-null.
        jsonWriter.value(offlineWatchlist.enable);
        jsonWriter.endObject();
    }
}
