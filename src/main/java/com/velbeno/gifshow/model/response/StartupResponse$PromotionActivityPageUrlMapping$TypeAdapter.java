/*
 * Reads and writes the PromotionActivityPageUrlMapping model held by ResourceReceivedComparator as
 * a JSON object with two string-list keys, "creator_promotion" and "invitor_promotion".
 * createModel supplies an empty instance. parseToBean fills one field for each name the reader is
 * positioned at, and write emits both keys in a fixed order. One list adapter, built in the
 * constructor, serves both fields. StartupResponse$TypeAdapter passes the static token to
 * gson.getAdapter for its nested mapping field.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;
import java.util.Objects;

public final class StartupResponse$PromotionActivityPageUrlMapping$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ResourceReceivedComparator.PromotionActivityPageUrlMapping> pageUrlMappingToken = TypeToken.get(ResourceReceivedComparator.PromotionActivityPageUrlMapping.class);
    /**
     * Both list fields use this adapter for reading and writing; it turns a JSON array of strings
     * into a List<String> and back.
     */
    public final TypeAdapter<List<String>> urlListAdapter;

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object promotionActivityPageUrlMapping, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ResourceReceivedComparator.PromotionActivityPageUrlMapping promotionActivityPageUrlMapping2 = (ResourceReceivedComparator.PromotionActivityPageUrlMapping) promotionActivityPageUrlMapping;
        // The reader must sit on a name; nextName consumes it and leaves the value for the branch
        // below to read.
        String name = jsonReader2.nextName();
        // When a handler is present it gets the first chance at every name, including the two
        // known ones; if it intercepts, nothing else happens for this pair.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
            Objects.requireNonNull(name);
            if (!name.equals("creator_promotion")) {
                if (!name.equals("invitor_promotion")) {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader2);
                    } else {
                        // Without a handler the value is skipped, so the reader moves past it to
                        // the next name.
                        jsonReader2.skipValue();
                    }
                } else {
                    // A failure while reading this list is caught here and not rethrown, so the
                    // field keeps whatever it held before; the creator branch below behaves the
                    // same way.
                    try {
                        promotionActivityPageUrlMapping2.mInvitorPromotionUrls = this.urlListAdapter.read(jsonReader2);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                }
            } else {
                try {
                    promotionActivityPageUrlMapping2.mCreatorPromotionUrls = this.urlListAdapter.read(jsonReader2);
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
            }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new ResourceReceivedComparator.PromotionActivityPageUrlMapping();
    }

    public StartupResponse$PromotionActivityPageUrlMapping$TypeAdapter(Gson gson) {
        // The gson argument is not consulted; the list adapter is assembled from Gson's string
        // adapter and a list instantiator.
        this.urlListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object promotionActivityPageUrlMapping) throws IOException {
        ResourceReceivedComparator.PromotionActivityPageUrlMapping promotionActivityPageUrlMapping2 = (ResourceReceivedComparator.PromotionActivityPageUrlMapping) promotionActivityPageUrlMapping;
        // A null model becomes JSON null, not an empty object.
        if (promotionActivityPageUrlMapping2 == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("creator_promotion");
        List<String> creatorPromotionUrls = promotionActivityPageUrlMapping2.mCreatorPromotionUrls;
        // Both keys are always written, and a missing list is written as null, for example
        // {"creator_promotion":null,"invitor_promotion":["a"]}.
        if (creatorPromotionUrls != null) {
            this.urlListAdapter.write(jsonWriter, creatorPromotionUrls);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("invitor_promotion");
        List<String> invitorPromotionUrls = promotionActivityPageUrlMapping2.mInvitorPromotionUrls;
        if (invitorPromotionUrls != null) {
            this.urlListAdapter.write(jsonWriter, invitorPromotionUrls);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }
}
