/*
 * Maps a comment-guide configuration between JSON and its model, which holds five int fields and
 * one float. Reading dispatches on each member name to the matching primitive reader, and writing
 * always emits all six keys in a fixed order. The static token is what the startup adapter passes
 * to Gson to obtain an adapter for its "commentGuideConfig" member.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

public final class StartupResponse$SelectCommentGuideConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * Public so that the startup adapter's constructor can request this type from Gson.
     */
    public static final TypeToken<ResourceReceivedComparator.SelectCommentGuideConfig> guideConfigToken = TypeToken.get(ResourceReceivedComparator.SelectCommentGuideConfig.class);

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object selectCommentGuideConfig, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ResourceReceivedComparator.SelectCommentGuideConfig selectCommentGuideConfig2 = (ResourceReceivedComparator.SelectCommentGuideConfig) selectCommentGuideConfig;
        // One member per call: its name is taken here, and its value is read or skipped below
        // unless the handler takes it.
        String name = jsonReader2.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
            Objects.requireNonNull(name);
            // Matching is exact and case-sensitive, so "ShowNumberByDay" falls through to the
            // default branch.
            switch (name) {
                case "showNumberByDay":
                    try {
                        // The field's current value is passed as the helper's second argument. If
                        // the read throws, the assignment is skipped, the field keeps that value
                        // and nothing is rethrown, as in every case below.
                        selectCommentGuideConfig2.mShowNumberByDay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, selectCommentGuideConfig2.mShowNumberByDay);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                case "showNumberByWeek":
                    try {
                        selectCommentGuideConfig2.mShowNumberByWeek = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, selectCommentGuideConfig2.mShowNumberByWeek);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                case "playTimeRatio":
                    try {
                        // playTimeRatio is the only member read as a float; the other five are
                        // ints.
                        selectCommentGuideConfig2.mPlayTimeRatio = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader2, selectCommentGuideConfig2.mPlayTimeRatio);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                case "clickNumber":
                    try {
                        selectCommentGuideConfig2.mClickNumber = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, selectCommentGuideConfig2.mClickNumber);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                case "effectChangeCount":
                    try {
                        selectCommentGuideConfig2.mEffectChangeCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, selectCommentGuideConfig2.mEffectChangeCount);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                case "effectPlan":
                    try {
                        selectCommentGuideConfig2.mEffectPlan = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, selectCommentGuideConfig2.mEffectPlan);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                default:
                    // Unknown names go to the handler when one is given; otherwise their value is
                    // skipped so the next name can be read.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader2);
                        return;
                    } else {
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new ResourceReceivedComparator.SelectCommentGuideConfig();
    }

    /**
     * All members are primitives, so no nested adapters are fetched and the Gson argument goes
     * unused.
     */
    public StartupResponse$SelectCommentGuideConfig$TypeAdapter(Gson gson) {
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object selectCommentGuideConfig) throws IOException {
        ResourceReceivedComparator.SelectCommentGuideConfig selectCommentGuideConfig2 = (ResourceReceivedComparator.SelectCommentGuideConfig) selectCommentGuideConfig;
        // A null model is written as JSON null.
        if (selectCommentGuideConfig2 == null) {
            jsonWriter.nullValue();
            return;
        }
        // Key order here differs from the read switch. Reading matches by name, so every written
        // key maps back to the same field.
        jsonWriter.beginObject();
        jsonWriter.name("effectPlan");
        jsonWriter.value(selectCommentGuideConfig2.mEffectPlan);
        jsonWriter.name("playTimeRatio");
        // Gson's JsonWriter refuses a NaN or infinite number unless it is lenient, so such a
        // playTimeRatio makes this call throw.
        jsonWriter.value(selectCommentGuideConfig2.mPlayTimeRatio);
        jsonWriter.name("showNumberByDay");
        jsonWriter.value(selectCommentGuideConfig2.mShowNumberByDay);
        jsonWriter.name("showNumberByWeek");
        jsonWriter.value(selectCommentGuideConfig2.mShowNumberByWeek);
        jsonWriter.name("clickNumber");
        jsonWriter.value(selectCommentGuideConfig2.mClickNumber);
        jsonWriter.name("effectChangeCount");
        jsonWriter.value(selectCommentGuideConfig2.mEffectChangeCount);
        jsonWriter.endObject();
    }
}
