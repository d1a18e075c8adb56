/*
 * Converts the top-level UserSettingOption to and from JSON by handing each of its three keys to
 * another adapter. The constructor fetches the Config and OverseaPrivateSettings adapters from
 * Gson and wraps the AdSwitchEnter adapter in a stag list adapter, so it must run before write or
 * parseToBean. write emits config, overseaPrivateSettings and adSwitchEnters in that order, and
 * parseToBean assigns one of them per call.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.List;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class UserSettingOption$TypeAdapter extends StagTypeAdapter
{

    static {
        TypeToken.get(UserSettingOption.class);
    }

    /**
     * Set once in the constructor from Gson; write and parseToBean use them and never look
     * adapters up themselves.
     */
    public final TypeAdapter<UserSettingOption.Config> configAdapter;
    public final TypeAdapter<OverseaPrivateSettings> overseaPrivateSettingsAdapter;
    public final TypeAdapter<List<UserSettingOption.AdSwitchEnter>> adSwitchEntersAdapter;
    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        UserSettingOption value = (UserSettingOption) object;
        if (value == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        out.name("config");
        // A null nested object gets its key plus out.nullValue(), as a null root does, so the nested
        // adapters are never called with null.
        if (value.mConfig != null) {
            configAdapter.write(out, value.mConfig);
        } else {
            out.nullValue();
        }

        out.name("overseaPrivateSettings");
        if (value.mOverseaPrivateSettings != null) {
            overseaPrivateSettingsAdapter.write(out, value.mOverseaPrivateSettings);
        } else {
            out.nullValue();
        }

        out.name("adSwitchEnters");
        if (value.mAdSwitchEnters != null) {
            adSwitchEntersAdapter.write(out, value.mAdSwitchEnters);
        } else {
            out.nullValue();
        }
        out.endObject();
    }

    public UserSettingOption$TypeAdapter (Gson gson) {
        // Each lookup goes through Gson, so the adapter used is whichever one Gson resolves for
        // the given token.
        this.configAdapter = gson.getAdapter(UserSettingOption$Config$TypeAdapter.configTypeToken);
        this.overseaPrivateSettingsAdapter = gson.getAdapter(OverseaPrivateSettings$TypeAdapter.TYPE_TOKEN);
        TypeAdapter adSwitchEnterAdapter = gson.getAdapter(UserSettingOption$AdSwitchEnter$TypeAdapter.adSwitchEnterTypeToken);
        // The list adapter is built from the element adapter looked up just above, plus a stag
        // ListInstantiator for new lists.
        this.adSwitchEntersAdapter = new KnownTypeAdapters.ListTypeAdapter<>(adSwitchEnterAdapter, new KnownTypeAdapters.ListInstantiator<>());
    }

    @Override
    public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        UserSettingOption instance = (UserSettingOption) model;
        // Consumes one key per call. Anything other than the three known keys goes to the handler
        // or is skipped, so the reader stays positioned at the next name.
        String nextName = reader.nextName();
        if (handler != null) {
            if (handler.interceptField(nextName, reader)) {
                return;
            }
        }
        
        switch (nextName) {
            case "overseaPrivateSettings":
                instance.mOverseaPrivateSettings = overseaPrivateSettingsAdapter.read(reader);
                break;
            case "adSwitchEnters":
                instance.mAdSwitchEnters = adSwitchEntersAdapter.read(reader);
                break;
            case "config":
                instance.mConfig = configAdapter.read(reader);
                break;
            default:
                if (handler != null) {
                    handler.handleUnknownField(nextName, reader);
                } else {
                    reader.skipValue();
                }
                break;
        }
    }

    @Override
    public Object createModel() {
        // All three references on the fresh model stay null until parseToBean assigns them.
        return new UserSettingOption();
    }

}
