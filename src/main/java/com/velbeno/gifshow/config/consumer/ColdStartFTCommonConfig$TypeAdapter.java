/*
 * Serializes ColdStartFTCommonConfig and fills it back in from JSON, one key per parseToBean call,
 * into the model from createModel. Seven members are handled: four strings through
 * TypeAdapters.STRING, one flag through BooleanAdapter when read, and a LottieConfig and an
 * OverseasCommerce through adapters the constructor obtains from Gson. The OverseasCommerce
 * adapter is requested with the public token from its own adapter class, which in turn uses the
 * PhotoBindingDetail token, so this is the outer end of a three-level nested chain. write emits
 * the seven keys in a fixed order, and they must match the switch cases for a value to read back
 * into the same field.
 */
package com.velbeno.gifshow.config.consumer;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import app.response.LottieConfig;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.util7.BooleanAdapter;

/**
 * Top level of the nested adapters in this package: voteCommentConfig and overseasCommerce are
 * handed to separate adapters, while the remaining members are handled inline.
 */
public final class ColdStartFTCommonConfig$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(ColdStartFTCommonConfig.class);
    }

    @Override
    public java.lang.Object createModel() {
        return new ColdStartFTCommonConfig();
    }

    /**
     * Both fields are set once by the constructor and are used by write and parseToBean alike.
     */
    public final TypeAdapter<LottieConfig> voteCommentConfigAdapter;
    public final TypeAdapter<ColdStartFTCommonConfig.OverseasCommerce> overseasCommerceAdapter;

    public ColdStartFTCommonConfig$TypeAdapter(Gson gson) {
        voteCommentConfigAdapter = gson.getAdapter(TypeToken.get(LottieConfig.class));
        // Uses the token shared by the OverseasCommerce adapter; Gson resolves the adapter for
        // that type, and the nested object is read and written through it.
        overseasCommerceAdapter = gson.getAdapter(ColdStartFTCommonConfig$OverseasCommerce$TypeAdapter.overseasCommerceTypeToken);
    }

    @Override
    public void write(JsonWriter out, java.lang.Object value) throws IOException {
        ColdStartFTCommonConfig src = (ColdStartFTCommonConfig) value;
        if (src == null) {
            out.nullValue();
            return;
        }

        // Each of the seven keys is named unconditionally; reference members that are null pass
        // through nullValue, which emits "key":null only when the writer serializes nulls.
        out.beginObject();
        out.name("voteCommentConfig");
        LottieConfig finalVoteCommentConfig = src.mVoteCommentConfig;
        if (finalVoteCommentConfig != null) {
            voteCommentConfigAdapter.write(out, finalVoteCommentConfig);
        } else {
            out.nullValue();
        }

        out.name("bigFansJumpUrl");
        java.lang.String finalJumpUrl = src.mBigFansJumpUrl;
        if (finalJumpUrl != null) {
            TypeAdapters.STRING.write(out, finalJumpUrl);
        } else {
            out.nullValue();
        }

        out.name("overseasCommerce");
        ColdStartFTCommonConfig.OverseasCommerce finalOverseasCommerce = src.mOverseasCommerce;
        if (finalOverseasCommerce != null) {
            overseasCommerceAdapter.write(out, finalOverseasCommerce);
        } else {
            out.nullValue();
        }

        out.name("showAdBoosterEntranceSwitch");
        // The switch is written directly with no null branch, unlike the string and object
        // members.
        out.value(src.mShowAdBoosterEntranceSwitch);

        out.name("adBoosterEntranceJumpUrl");
        java.lang.String finalAdBoosterEntranceJumpUrl = src.mAdBoosterEntranceJumpUrl;
        if (finalAdBoosterEntranceJumpUrl != null) {
            TypeAdapters.STRING.write(out, finalAdBoosterEntranceJumpUrl);
        } else {
            out.nullValue();
        }

        // The key is snake_case while the field is desktopMenuOrder; parseToBean matches the same
        // "desktop_menu_order" string.
        out.name("desktop_menu_order");
        java.lang.String finalDesktopMenuOrder = src.desktopMenuOrder;
        if (finalDesktopMenuOrder != null) {
            TypeAdapters.STRING.write(out, finalDesktopMenuOrder);
        } else {
            out.nullValue();
        }

        out.name("qrDomain");
        java.lang.String finalQrDomain = src.qrDomain;
        if (finalQrDomain != null) {
            TypeAdapters.STRING.write(out, finalQrDomain);
        } else {
            out.nullValue();
        }

        out.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, java.lang.Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartFTCommonConfig model = (ColdStartFTCommonConfig) value;
        java.lang.String name = jsonReader.nextName();
        if (unknownFieldHandler != null) {
            if (unknownFieldHandler.interceptField(name, jsonReader)) {
                return;
            }
        }

        // The cases cover the same seven keys as write, in a different order, which does not
        // matter since each call handles one name.
        switch (name) {
            case "voteCommentConfig": {
                // Any Throwable from a member read is caught and not rethrown, so that member
                // keeps its prior value; all seven cases follow this pattern.
                try {
                    model.mVoteCommentConfig = voteCommentConfigAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "overseasCommerce": {
                try {
                    model.mOverseasCommerce = overseasCommerceAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "desktop_menu_order": {
                try {
                    model.desktopMenuOrder = TypeAdapters.STRING.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "qrDomain": {
                try {
                    model.qrDomain = TypeAdapters.STRING.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "showAdBoosterEntranceSwitch": {
                try {
                    // readBoolean is given the current value of the switch, and whatever it
                    // returns is stored back.
                    model.mShowAdBoosterEntranceSwitch = BooleanAdapter.readBoolean(jsonReader, model.mShowAdBoosterEntranceSwitch);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "bigFansJumpUrl": {
                try {
                    model.mBigFansJumpUrl = TypeAdapters.STRING.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "adBoosterEntranceJumpUrl": {
                try {
                    model.mAdBoosterEntranceJumpUrl = TypeAdapters.STRING.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            // Unlisted names go to handleUnknownField when a handler exists; otherwise skipValue
            // consumes their whole value so the next call starts at a name.
            default: {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, jsonReader);
                } else {
                    jsonReader.skipValue();
                }
                break;
            }
        }
    }
}
