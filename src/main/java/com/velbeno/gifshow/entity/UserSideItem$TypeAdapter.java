/*
 * Converts a UserSideItem to and from a JSON object for Gson. write emits seven string keys, the
 * nested dot object and the boolean showDotOutside in a fixed order, writing null strings and a
 * null dot as JSON null. The dot object is delegated to a ReadDot adapter that the constructor
 * obtains from Gson, and the same adapter reads it back. parseToBean reads one named field per
 * call into a model made by createModel, and sends names it does not match to the handler or skips
 * them. The static token lets the sidebar adapter fetch this adapter.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class UserSideItem$TypeAdapter extends StagTypeAdapter {
    /**
     * UserSidebar's adapter passes this token to gson.getAdapter to get the adapter it uses for
     * both its outside item and each inside item.
     */
    public static final com.google.gson.reflect.TypeToken<UserSideItem> userSideItemTypeToken = com.google.gson.reflect.TypeToken.get(UserSideItem.class);

    /**
     * Nested dot adapter, resolved once in the constructor and reused by both write and
     * parseToBean.
     */
    public final com.google.gson.TypeAdapter<UserSideItem.ReadDot> readDotAdapter;

    public UserSideItem$TypeAdapter(Gson gson) {
        // The token is a static final field of the ReadDot adapter class, so it is set when that
        // class loads, before this lookup reads it.
        readDotAdapter = gson.getAdapter(UserSideItem$ReadDot$TypeAdapter.readDotTypeToken);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter $out, Object $value) throws IOException {
        UserSideItem value = (UserSideItem) $value;
        if (value == null) {
            $out.nullValue();
            return;
        }

        $out.beginObject();
        $out.name("icon");
        if (value.mIcon != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mIcon);
        } else {
            $out.nullValue();
        }
        $out.name("text");
        if (value.mText != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mText);
        } else {
            $out.nullValue();
        }
        $out.name("jumpUrl");
        if (value.mJumpUrl != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mJumpUrl);
        } else {
            $out.nullValue();
        }
        $out.name("reportType");
        if (value.mReportType != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mReportType);
        } else {
            $out.nullValue();
        }
        $out.name("reportValue");
        if (value.mReportValue != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mReportValue);
        } else {
            $out.nullValue();
        }
        // The JSON key is logger, but the value lives in mAction2; parseToBean uses the same
        // pairing, so renaming either side alone breaks round-tripping.
        $out.name("logger");
        if (value.mAction2 != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mAction2);
        } else {
            $out.nullValue();
        }
        $out.name("dot");
        // A null dot is written as JSON null here and is never passed to readDotAdapter.
        if (value.mDot != null) {
            readDotAdapter.write($out, value.mDot);
        } else {
            $out.nullValue();
        }
        $out.name("name");
        if (value.mName != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mName);
        } else {
            $out.nullValue();
        }
        $out.name("showDotOutside");
        // A primitive boolean is always written; a model that never read this key writes false.
        $out.value(value.mShowDotOutside);
        $out.endObject();
    }

    @Override
    public Object createModel() {
        return new UserSideItem();
    }

    @Override
    public void parseToBean(com.google.gson.stream.JsonReader $in, Object $value, StagTypeAdapter.UnknownFieldHandler $unknownFieldHandler) throws IOException {
        UserSideItem value = (UserSideItem) $value;
        // Example: for {"logger":"x","foo":1}, a call that reads logger sets mAction2 to "x",
        // while a call that reads foo passes it to handleUnknownField, or skips the 1 when no
        // handler is given.
        String $currentField = $in.nextName();
        // Fields the handler accepts are not parsed here
        if ($unknownFieldHandler == null || !$unknownFieldHandler.interceptField($currentField, $in)) {
            switch ($currentField) {
                case "icon": {
                    value.mIcon = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "text": {
                    value.mText = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "jumpUrl": {
                    value.mJumpUrl = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "reportType": {
                    value.mReportType = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "reportValue": {
                    value.mReportValue = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "logger": {
                    value.mAction2 = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "dot": {
                    // The ReadDot adapter consumes the whole nested value, so the reader is
                    // positioned at the next name afterwards.
                    value.mDot = readDotAdapter.read($in);
                    break;
                }
                case "name": {
                    value.mName = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "showDotOutside": {
                    // The flag's current value is passed to the boolean helper together with the
                    // reader.
                    value.mShowDotOutside = app.util7.BooleanAdapter.readBoolean($in, value.mShowDotOutside);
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
