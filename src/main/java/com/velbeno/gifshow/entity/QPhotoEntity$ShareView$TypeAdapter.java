/*
 * Converts a QPhotoEntity.ShareView to and from JSON. createModel supplies an empty ShareView,
 * parseToBean fills it one JSON name/value pair per call, and write emits every field under a
 * fixed snake_case key. The two directions share only the key strings, so a key renamed in write
 * must also be renamed in the matching parseToBean case, or the value will no longer round-trip.
 * String fields go through Gson's built-in string adapter, the single int through Stag's primitive
 * helper, and the booleans through BooleanAdapter.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

import java.util.Objects;
import java.io.IOException;

public final class QPhotoEntity$ShareView$TypeAdapter extends StagTypeAdapter {
    /**
     * Type token for ShareView, built once in the static block below when the class loads.
     */
    public static final TypeToken<QPhotoEntity.ShareView> modelType;

    static {
        modelType = TypeToken.get(QPhotoEntity.ShareView.class);
    }

    /**
     * The Gson argument is not used: every value is a string, an int or a boolean, and each is
     * handled by a built-in writer or reader, so no other adapter has to be looked up.
     */
    public QPhotoEntity$ShareView$TypeAdapter(Gson gson) {
    }

    /**
     * Returns a fresh ShareView; any key missing from the input leaves that field at whatever this
     * new instance holds.
     */
    @Override
    public Object createModel() {
        return new QPhotoEntity.ShareView();
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) throws IOException {
        QPhotoEntity.ShareView shareView = (QPhotoEntity.ShareView) o;
        // A null model is written as a bare JSON null rather than an empty object, and nothing
        // else is written.
        if (shareView == null) {
            jsonWriter.nullValue();
            return;
        }

        // Keys are written in a fixed order, and every key is always written, so a null string
        // appears as "key": null rather than being left out; a Gson writer set not to serialize
        // nulls drops the name as well.
        jsonWriter.beginObject();
        jsonWriter.name("desc");
        // Every string field follows this pattern: a non-null value goes through Gson's string
        // adapter, and a null one becomes an explicit JSON null.
        if (shareView.mDesc != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mDesc);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("category_tag_id");
        // The tag id is an int and cannot be null, so it is written directly as a JSON number
        // holding its current value.
        jsonWriter.value(shareView.mCategoryTagId);

        jsonWriter.name("category_tag_name");
        if (shareView.mCategoryTagName != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mCategoryTagName);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("share_reason_translate_key");
        if (shareView.mShareReasonTranslateKey != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mShareReasonTranslateKey);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("share_reason_value");
        if (shareView.mShareReasonValue != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mShareReasonValue);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("auto_share_reason_translate_key");
        if (shareView.mAutoShareReasonTranslateKey != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mAutoShareReasonTranslateKey);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("auto_share_reason_value");
        if (shareView.mAutoShareReasonValue != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mAutoShareReasonValue);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("share_reason_type");
        if (shareView.mShareReasonType != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mShareReasonType);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("share_panel_tip_i18n_key");
        if (shareView.mSharePanelTipKey != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mSharePanelTipKey);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("share_panel_tip_i18n_value");
        if (shareView.mSharePanelTipValue != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mSharePanelTipValue);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("high_level_share_reason_i18n_key");
        if (shareView.mHighLevelShareReasonKey != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mHighLevelShareReasonKey);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("high_level_share_reason_i18n_value");
        if (shareView.mHighLevelShareReasonValue != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mHighLevelShareReasonValue);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("high_level_auto_share_reason_i18n_key");
        if (shareView.mHighLevelAutoShareReasonKey != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mHighLevelAutoShareReasonKey);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("high_level_auto_share_reason_i18n_value");
        if (shareView.mHighLevelAutoShareReasonValue != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mHighLevelAutoShareReasonValue);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("share_reason_extra_info");
        if (shareView.mShareReasonExtraInfo != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mShareReasonExtraInfo);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("disable_guide");
        // Boolean flags are written straight as true or false, with no null branch.
        jsonWriter.value(shareView.mDisableGuide);

        jsonWriter.name("bottom_btn_channel");
        if (shareView.mBottomButtonChannel != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mBottomButtonChannel);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("bottom_btn_text");
        if (shareView.mBottomButtonText != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mBottomButtonText);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("show_bottom_btn");
        jsonWriter.value(shareView.mShowBottomButton);


        jsonWriter.name("show_wallpaper_btn");
        jsonWriter.value(shareView.mShowWallpaperBtn);

        jsonWriter.name("wallpaper_btn_text");
        if (shareView.mWallpaperBtnText != null) {
            TypeAdapters.STRING.write(jsonWriter, shareView.mWallpaperBtnText);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("client_enable_button_boost");
        jsonWriter.value(shareView.mClientEnableButtonBoost);

        jsonWriter.name("show_religion_btn");
        jsonWriter.value(shareView.mShowReligionBtn);

        jsonWriter.endObject();
    }

    /**
     * Handles exactly one property per call: it reads the next name and then consumes that name's
     * value. The caller must already have entered the JSON object and must call this once for each
     * property until the object ends.
     */
    @Override
    public void parseToBean(JsonReader jsonReader, Object o, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.ShareView shareView = (QPhotoEntity.ShareView) o;
        String fieldName = jsonReader.nextName();

        // If a handler is given and its interceptField returns true, the whole switch is skipped
        // and this method reads nothing more. That handler must then consume the value itself, or
        // the reader will still be sitting on a value when the next name is expected.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            Objects.requireNonNull(fieldName);
            // Matching is by key, so the order of keys in the input does not matter, and this case
            // order differs from the write order with no effect. A key that appears twice is
            // assigned twice, and the later value wins.
            switch (fieldName) {
                case "bottom_btn_channel":
                    // Gson's string adapter returns null for a JSON null, so an explicit null
                    // clears the field. It also accepts numbers and booleans and stores their
                    // text.
                    shareView.mBottomButtonChannel = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "bottom_btn_text":
                    shareView.mBottomButtonText = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "show_bottom_btn":
                    // Boolean keys go through BooleanAdapter.readBoolean, which receives the
                    // field's current value along with the reader.
                    shareView.mShowBottomButton = BooleanAdapter.readBoolean(jsonReader, shareView.mShowBottomButton);
                    break;
                case "auto_share_reason_translate_key":
                    shareView.mAutoShareReasonTranslateKey = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "disable_guide":
                    shareView.mDisableGuide = BooleanAdapter.readBoolean(jsonReader, shareView.mDisableGuide);
                    break;
                case "share_reason_extra_info":
                    shareView.mShareReasonExtraInfo = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "desc":
                    shareView.mDesc = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "share_panel_tip_i18n_value":
                    shareView.mSharePanelTipValue = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "high_level_share_reason_i18n_key":
                    shareView.mHighLevelShareReasonKey = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "category_tag_name":
                    shareView.mCategoryTagName = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "wallpaper_btn_text":
                    shareView.mWallpaperBtnText = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "auto_share_reason_value":
                    shareView.mAutoShareReasonValue = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "show_religion_btn":
                    shareView.mShowReligionBtn = BooleanAdapter.readBoolean(jsonReader, shareView.mShowReligionBtn);
                    break;
                case "high_level_auto_share_reason_i18n_key":
                    shareView.mHighLevelAutoShareReasonKey = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "high_level_share_reason_i18n_value":
                    shareView.mHighLevelShareReasonValue = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "share_panel_tip_i18n_key":
                    shareView.mSharePanelTipKey = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "client_enable_button_boost":
                    shareView.mClientEnableButtonBoost = BooleanAdapter.readBoolean(jsonReader, shareView.mClientEnableButtonBoost);
                    break;
                case "high_level_auto_share_reason_i18n_value":
                    shareView.mHighLevelAutoShareReasonValue = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "share_reason_type":
                    shareView.mShareReasonType = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "category_tag_id":
                    // The int id is read with Stag's primitive helper, which is likewise handed
                    // the current value.
                    shareView.mCategoryTagId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, shareView.mCategoryTagId);
                    break;
                case "share_reason_translate_key":
                    shareView.mShareReasonTranslateKey = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "share_reason_value":
                    shareView.mShareReasonValue = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "show_wallpaper_btn":
                    shareView.mShowWallpaperBtn = BooleanAdapter.readBoolean(jsonReader, shareView.mShowWallpaperBtn);
                    break;
                // Example: for {"desc":"hi","x":1}, the first call sets mDesc to "hi". The second
                // call reaches this branch for "x", and the value 1 is either passed to the
                // handler or skipped, so the reader moves on to the next name.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
