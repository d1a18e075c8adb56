/*
 * Converts a UserSimpleInfo.MessageBanner to and from a JSON object for Gson: three strings, text,
 * actionText and actionUrl, followed by two ints, actionType and bannerType. write emits all five
 * keys in that order, writing null strings as JSON null and always writing the ints. createModel
 * gives an empty banner, and parseToBean sets one field per call from the next name in the reader.
 * UserSimpleInfo's adapter uses the static token to get this adapter from Gson.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class UserSimpleInfo$MessageBanner$TypeAdapter extends StagTypeAdapter {
    /**
     * UserSimpleInfo$TypeAdapter's constructor reads this token; as a static final field it is set
     * before that lookup runs.
     */
    public static final com.google.gson.reflect.TypeToken<UserSimpleInfo.MessageBanner> messageBannerTypeToken = com.google.gson.reflect.TypeToken.get(UserSimpleInfo.MessageBanner.class);

    /**
     * Every field uses built-in string and int handling, so there is nothing to resolve and the
     * Gson instance is not kept.
     */
    public UserSimpleInfo$MessageBanner$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter $out, Object $value) throws IOException {
        UserSimpleInfo.MessageBanner value = (UserSimpleInfo.MessageBanner) $value;
        if (value == null) {
            $out.nullValue();
            return;
        }

        $out.beginObject();
        $out.name("text");
        if (value.mText != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mText);
        } else {
            $out.nullValue();
        }
        $out.name("actionText");
        if (value.mActionText != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mActionText);
        } else {
            $out.nullValue();
        }
        $out.name("actionUrl");
        if (value.mActionUrl != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mActionUrl);
        } else {
            $out.nullValue();
        }
        $out.name("actionType");
        // Both ints are always written; a banner from createModel that was never parsed writes 0
        // for each.
        $out.value(value.mActionType);
        $out.name("bannerType");
        $out.value(value.mBannerType);
        $out.endObject();
    }

    @Override
    public Object createModel() {
        return new UserSimpleInfo.MessageBanner();
    }

    @Override
    public void parseToBean(com.google.gson.stream.JsonReader $in, Object $value, StagTypeAdapter.UnknownFieldHandler $unknownFieldHandler) throws IOException {
        UserSimpleInfo.MessageBanner value = (UserSimpleInfo.MessageBanner) $value;
        // Each call consumes one name and its value. An unmatched name goes to the handler's
        // handleUnknownField, or is skipped when the handler is null, so every branch leaves the
        // reader past the value. Example: a call that reads actionType with 2 sets mActionType to
        // 2 and leaves the other four fields unchanged.
        String $currentField = $in.nextName();
        // Fields the handler accepts are not parsed here
        if ($unknownFieldHandler == null || !$unknownFieldHandler.interceptField($currentField, $in)) {
            switch ($currentField) {
                case "text": {
                    value.mText = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "actionText": {
                    value.mActionText = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "actionUrl": {
                    value.mActionUrl = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "actionType": {
                    // The field's current value is handed to the int adapter together with the
                    // reader.
                    value.mActionType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read($in, value.mActionType);
                    break;
                }
                case "bannerType": {
                    value.mBannerType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read($in, value.mBannerType);
                    break;
                }
                default: {
                    if ($unknownFieldHandler != null) {
                        $unknownFieldHandler.handleUnknownField($currentField, $in);
                    } else {
                        $in.skipValue();
                    }
                }
            }
        }
    }

}
