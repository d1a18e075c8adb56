package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import java.io.IOException;

public final class UserSettingOption$AdSwitchEnter$TypeAdapter extends StagTypeAdapter
{

    public static final TypeToken<UserSettingOption.AdSwitchEnter> adSwitchEnterTypeToken = TypeToken.get(UserSettingOption.AdSwitchEnter.class);
    @Override
    public void write(hd.c_2 out, Object object) throws IOException {
        UserSettingOption.AdSwitchEnter value = (UserSettingOption.AdSwitchEnter) object;
        // A null object takes the same call as a null field below.
        if (value == null) {
            out.B();
            return;
        }

        out.e();
        out.u("url");
        // Every key is written even when its string is null, so the output always has all three
        // keys.
        if (value.mUrl != null) {
            TypeAdapters.STRING.write(out, value.mUrl);
        } else {
            out.B();
        }

        out.u("title");
        if (value.mTitle != null) {
            TypeAdapters.STRING.write(out, value.mTitle);
        } else {
            out.B();
        }

        out.u("desc");
        if (value.mDesc != null) {
            TypeAdapters.STRING.write(out, value.mDesc);
        } else {
            out.B();
        }
        out.q();
    }

    /**
     * No nested adapters are needed, so the Gson instance goes unused.
     */
    public UserSettingOption$AdSwitchEnter$TypeAdapter (Gson gson) {
    }

    @Override
    public void parseToBean(hd.a_2 reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        UserSettingOption.AdSwitchEnter instance = (UserSettingOption.AdSwitchEnter) model;
        String nextName = reader.W();
        if (handler != null) {
            // If the handler's check returns true, it has taken the field and the model is left
            // unchanged.
            if (handler.interceptField(nextName, reader)) {
                return;
            }
        }

        switch (nextName) {
            case "title":
                instance.mTitle = TypeAdapters.STRING.read(reader);
                break;
            case "desc":
                instance.mDesc = TypeAdapters.STRING.read(reader);
                break;
            case "url":
                instance.mUrl = TypeAdapters.STRING.read(reader);
                break;
            // Keys not listed here never touch the model.
            default:
                if (handler != null) {
                    handler.handleUnknownField(nextName, reader);
                } else {
                    reader.v0();
                }
                break;
        }
    }

    @Override
    public Object createModel() {
        return new UserSettingOption.AdSwitchEnter();
    }

}
