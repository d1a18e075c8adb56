/*
 * Converts a photo's content-location record between its model object and a JSON object with
 * snake_case keys. write emits each field under a fixed key, or a bare JSON null when handed no
 * object. parseToBean handles one name-value pair per call and writes into an instance that
 * createModel supplies, so keys absent from the input leave that instance's constructor values in
 * place. The public type token follows the same pattern the ext-info adapter uses, where another
 * adapter's token is passed to Gson.getAdapter to obtain it.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;
import java.io.IOException;

public final class QPhotoEntity$PhotoContentLocation$TypeAdapter extends StagTypeAdapter {
    /**
     * Token for the model class, in the same shape that other adapters hand to Gson.getAdapter to
     * look up a matching adapter.
     */
    public static final TypeToken<QPhotoEntity.PhotoContentLocation> photoContentLocationToken = TypeToken.get(QPhotoEntity.PhotoContentLocation.class);

    public QPhotoEntity$PhotoContentLocation$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.PhotoContentLocation photoContentLocation = (QPhotoEntity.PhotoContentLocation) obj;
        // A null model becomes a JSON null rather than an empty object, so a reader can tell no
        // location apart from a location whose fields hold their initial values.
        if (photoContentLocation == null) {
            jsonWriter.nullValue();
            return;
        }
        // The nine keys go out in this fixed order, with the left, top, right and bottom values
        // between the video size and the ratio and probability values. Each key string must match
        // a case label in parseToBean exactly, or a written object would not read back into the
        // same field.
        jsonWriter.beginObject();
        jsonWriter.name("video_width");
        jsonWriter.value(photoContentLocation.mVideoWidth);
        jsonWriter.name("video_height");
        jsonWriter.value(photoContentLocation.mVideoHeight);
        jsonWriter.name("left_x");
        jsonWriter.value(photoContentLocation.mLeftX);
        jsonWriter.name("top_y");
        jsonWriter.value(photoContentLocation.mTopY);
        jsonWriter.name("right_x");
        jsonWriter.value(photoContentLocation.mRightX);
        jsonWriter.name("bottom_y");
        jsonWriter.value(photoContentLocation.mBottomY);
        jsonWriter.name("ratio_wh");
        jsonWriter.value(photoContentLocation.mRatioWH);
        jsonWriter.name("cut_prob");
        jsonWriter.value(photoContentLocation.mCutProb);
        jsonWriter.name("isMockedSds");
        jsonWriter.value(photoContentLocation.isMockedSds);
        jsonWriter.endObject();
    }

    // Reads one field by name; names not claimed by the handler and not known here go to the handler or are skipped.
    @Override
    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
        QPhotoEntity.PhotoContentLocation photoContentLocation = (QPhotoEntity.PhotoContentLocation) obj;
        // Each call consumes exactly one name and its value; every branch below reads or skips
        // that value so the reader ends at the next name or the end of the object.
        String fieldName = reader.nextName();
        // When a handler returns true from interceptField it has taken the field, and nothing here
        // touches the model for that name.
        if (fieldHandler == null || !fieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "bottom_y":
                    // Each numeric read is handed the field's current value along with the reader,
                    // and the field is overwritten with whatever the helper returns.
                    photoContentLocation.mBottomY = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, photoContentLocation.mBottomY);
                    return;
                case "isMockedSds":
                    photoContentLocation.isMockedSds = BooleanAdapter.readBoolean(reader, photoContentLocation.isMockedSds);
                    return;
                case "left_x":
                    photoContentLocation.mLeftX = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, photoContentLocation.mLeftX);
                    return;
                case "video_height":
                    photoContentLocation.mVideoHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, photoContentLocation.mVideoHeight);
                    return;
                case "top_y":
                    photoContentLocation.mTopY = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, photoContentLocation.mTopY);
                    return;
                case "ratio_wh":
                    photoContentLocation.mRatioWH = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, photoContentLocation.mRatioWH);
                    return;
                case "cut_prob":
                    photoContentLocation.mCutProb = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, photoContentLocation.mCutProb);
                    return;
                case "right_x":
                    photoContentLocation.mRightX = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, photoContentLocation.mRightX);
                    return;
                case "video_width":
                    photoContentLocation.mVideoWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, photoContentLocation.mVideoWidth);
                    return;
                // Example: with no handler, {"left_x":10,"foo":1} sets mLeftX to 10 on the first
                // call, and on the second call skips the value 1, so no other field changes.
                default:
                    if (fieldHandler != null) {
                        fieldHandler.handleUnknownField(fieldName, reader);
                    } else {
                        reader.skipValue();
                    }
                    return;
            }
        }
    }

    @Override
    public Object createModel() {
        // Blank instance for parsing to fill; its initial field values are what remain for keys
        // the JSON leaves out.
        return new QPhotoEntity.PhotoContentLocation();
    }
}
