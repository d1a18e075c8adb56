/*
 * Converts CacheManager.CacheEntry to and from a JSON object that holds the wrapped payload string
 * under "json" and the expiry timestamp under "expireDate". Serialization always writes both keys.
 * parseToBean fills a fresh instance from createModel one property per call. The key names here
 * repeat the @SerializedName values on CacheEntry, so renaming one side alone makes the two
 * disagree.
 */
package com.velbeno.gifshow.core;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CacheManager$CacheEntry$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(CacheManager.CacheEntry.class);
    }

    /**
     * The Gson argument is unused; the adapter relies only on built-in string and long handling.
     */
    public CacheManager$CacheEntry$TypeAdapter(Gson gson) {
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        CacheManager.CacheEntry cacheEntry = (CacheManager.CacheEntry) obj;
        if (cacheEntry == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("json");
        String str = cacheEntry.mJson;
        // A missing payload is written as JSON null, so the key is still present.
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("expireDate");
        // mExpireDate is a primitive long, so it is always written as a number, and 0 when it was
        // never set.
        jsonWriter.value(cacheEntry.mExpireDate);
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        return new CacheManager.CacheEntry();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        CacheManager.CacheEntry cacheEntry = (CacheManager.CacheEntry) obj;
        String nextName = jsonReader2.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            switch (nextName) {
                case "json":
                    cacheEntry.mJson = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "expireDate":
                    cacheEntry.mExpireDate = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, cacheEntry.mExpireDate);
                    break;
                // Unknown keys go to the handler when one is given; otherwise their values are
                // skipped so reading can continue at the next name.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                    } else {
                        jsonReader2.skipValue();
                    }
                    break;
            }
        }
    }
}
