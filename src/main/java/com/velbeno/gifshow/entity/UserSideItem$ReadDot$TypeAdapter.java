/*
 * Converts a ReadDot between a JSON object and the model for Gson through the stag adapter base
 * class. write emits the keys type, dotCnt, dotStr and version in that fixed order, or a bare JSON
 * null for a null model. createModel supplies an empty ReadDot, and parseToBean fills it one named
 * field per call. The adapter keeps no per-value state.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class UserSideItem$ReadDot$TypeAdapter extends StagTypeAdapter {
    /**
     * Other adapters pass this static token to gson.getAdapter to reach this adapter, as
     * UserSideItem's adapter does for its dot field.
     */
    public static final com.google.gson.reflect.TypeToken<UserSideItem.ReadDot> readDotTypeToken = com.google.gson.reflect.TypeToken.get(UserSideItem.ReadDot.class);

    /**
     * ReadDot holds only ints and strings, which built-in adapters cover, so the Gson instance is
     * not kept.
     */
    public UserSideItem$ReadDot$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter $out, Object $value) throws IOException {
        UserSideItem.ReadDot value = (UserSideItem.ReadDot) $value;
        if (value == null) {
            $out.nullValue();
            return;
        }

        $out.beginObject();
        $out.name("type");
        // Both int fields are always written as numbers, 0 when never set; only the two string
        // fields can come out as JSON null.
        $out.value(value.mType);
        $out.name("dotCnt");
        $out.value(value.mDotCnt);
        $out.name("dotStr");
        if (value.mDotStr != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mDotStr);
        } else {
            $out.nullValue();
        }
        $out.name("version");
        if (value.mVersion != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mVersion);
        } else {
            $out.nullValue();
        }
        $out.endObject();
    }

    @Override
    public Object createModel() {
        return new UserSideItem.ReadDot();
    }

    @Override
    public void parseToBean(com.google.gson.stream.JsonReader $in, Object $value, StagTypeAdapter.UnknownFieldHandler $unknownFieldHandler) throws IOException {
        UserSideItem.ReadDot value = (UserSideItem.ReadDot) $value;
        // Each call consumes one name and then its value in exactly one branch below; an unmatched
        // name goes to the handler or is skipped, so the reader always ends past that value.
        String $currentField = $in.nextName();
        // Fields the handler accepts are not parsed here
        if ($unknownFieldHandler == null || !$unknownFieldHandler.interceptField($currentField, $in)) {
            switch ($currentField) {
                case "type": {
                    value.mType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read($in, value.mType);
                    break;
                }
                case "dotCnt": {
                    value.mDotCnt = KnownTypeAdapters.PrimitiveIntTypeAdapter.read($in, value.mDotCnt);
                    break;
                }
                case "dotStr": {
                    value.mDotStr = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "version": {
                    value.mVersion = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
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
