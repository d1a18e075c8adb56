/*
 * Converts QPhotoEntity.LiveExtraView, six nested LiveRecommendReason objects plus a
 * distributeCodes string, between JSON and the bean. All six nested objects are read and written
 * through the single recommendReasonAdapter that the constructor fetches from Gson, so changing
 * how a recommend reason is encoded changes all six at once. parseToBean fills one field per call
 * based on the member name. write emits all seven keys in a fixed order, using JSON null for any
 * field that is null.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class QPhotoEntity$LiveExtraView$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.LiveExtraView> typeToken = TypeToken.get(QPhotoEntity.LiveExtraView.class);
    /**
     * Shared by all six LiveRecommendReason fields for both reading and writing. It is whatever
     * adapter the Gson instance resolves for that type token, so registrations made on that Gson
     * instance take effect here.
     */
    public final TypeAdapter<QPhotoEntity.LiveRecommendReason> recommendReasonAdapter;

    public QPhotoEntity$LiveExtraView$TypeAdapter(Gson gson) {
        // Resolved once in the constructor, so parse and write calls do no lookup.
        this.recommendReasonAdapter = gson.getAdapter(QPhotoEntity$LiveRecommendReason$TypeAdapter.typeToken);
    }

    @Override
    public Object createModel() {
        return new QPhotoEntity.LiveExtraView();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.LiveExtraView liveExtraView = (QPhotoEntity.LiveExtraView) obj;
        String nextName = jsonReader2.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            switch (nextName) {
                case "distributeCodes":
                    liveExtraView.mDistributeCodes = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "leftTopCornerView":
                    // Field names do not mirror the keys here. leftTopCornerView fills
                    // mDoubleFeedTopRecommendReason, and rightDownCornerView fills
                    // mDoubleFeedBottomRecommendReason.
                    liveExtraView.mDoubleFeedTopRecommendReason = this.recommendReasonAdapter.read(jsonReader2);
                    return;
                case "leftCornerView":
                    liveExtraView.mLiveRecommendReason = this.recommendReasonAdapter.read(jsonReader2);
                    return;
                case "leftCornerViewEx":
                    liveExtraView.mLiveRecommendReasonEx = this.recommendReasonAdapter.read(jsonReader2);
                    return;
                case "leftCornerViewV3":
                    liveExtraView.mLiveRecommendReasonV3 = this.recommendReasonAdapter.read(jsonReader2);
                    return;
                case "leftCornerViewV4":
                    // leftCornerViewV4 goes into mCrossCountry, so keep this pairing in step with
                    // the write side.
                    liveExtraView.mCrossCountry = this.recommendReasonAdapter.read(jsonReader2);
                    return;
                case "rightDownCornerView":
                    liveExtraView.mDoubleFeedBottomRecommendReason = this.recommendReasonAdapter.read(jsonReader2);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                        return;
                    } else {
                        // Skipping the full value keeps the reader aligned for the next member.
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.LiveExtraView liveExtraView = (QPhotoEntity.LiveExtraView) obj;
        if (liveExtraView == null) {
            jsonWriter.nullValue();
            return;
        }
        // Write order differs from the switch order above, which does not matter because reading
        // matches by name.
        jsonWriter.beginObject();
        jsonWriter.name("leftTopCornerView");
        QPhotoEntity.LiveRecommendReason liveRecommendReason = liveExtraView.mDoubleFeedTopRecommendReason;
        if (liveRecommendReason != null) {
            // A non-null nested reason is delegated to the shared adapter, which writes the whole
            // object at this position under the name just emitted.
            this.recommendReasonAdapter.write(jsonWriter, liveRecommendReason);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("rightDownCornerView");
        QPhotoEntity.LiveRecommendReason liveRecommendReason2 = liveExtraView.mDoubleFeedBottomRecommendReason;
        if (liveRecommendReason2 != null) {
            this.recommendReasonAdapter.write(jsonWriter, liveRecommendReason2);
        } else {
            jsonWriter.nullValue();
        }
        // leftCornerView, leftCornerViewEx and leftCornerViewV3 map to mLiveRecommendReason,
        // mLiveRecommendReasonEx and mLiveRecommendReasonV3, the same pairs parseToBean uses.
        jsonWriter.name("leftCornerView");
        QPhotoEntity.LiveRecommendReason liveRecommendReason3 = liveExtraView.mLiveRecommendReason;
        if (liveRecommendReason3 != null) {
            this.recommendReasonAdapter.write(jsonWriter, liveRecommendReason3);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("leftCornerViewEx");
        QPhotoEntity.LiveRecommendReason liveRecommendReason4 = liveExtraView.mLiveRecommendReasonEx;
        if (liveRecommendReason4 != null) {
            this.recommendReasonAdapter.write(jsonWriter, liveRecommendReason4);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("leftCornerViewV3");
        QPhotoEntity.LiveRecommendReason liveRecommendReason5 = liveExtraView.mLiveRecommendReasonV3;
        if (liveRecommendReason5 != null) {
            this.recommendReasonAdapter.write(jsonWriter, liveRecommendReason5);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("leftCornerViewV4");
        QPhotoEntity.LiveRecommendReason liveRecommendReason6 = liveExtraView.mCrossCountry;
        if (liveRecommendReason6 != null) {
            this.recommendReasonAdapter.write(jsonWriter, liveRecommendReason6);
        } else {
            jsonWriter.nullValue();
        }
        // distributeCodes is the only plain string field and is written last.
        jsonWriter.name("distributeCodes");
        String str = liveExtraView.mDistributeCodes;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }
}
