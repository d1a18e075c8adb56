/*
 * Converts InfoModifyStatus objects to and from JSON. The constructor looks up two adapters from
 * the supplied Gson: a ModifyItem adapter, which is shared by the name, intro and avatar entries,
 * and a WebsiteModifyType adapter. write emits the whole object at once. parseToBean handles only
 * one name/value pair per call, filling a model that createModel supplies, so the caller must
 * invoke it with the reader positioned at a name inside an open object.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import java.util.Objects;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class InfoModifyStatus$TypeAdapter extends StagTypeAdapter {
    public final TypeAdapter<InfoModifyStatus.ModifyItem> modifyItemTypeAdapter;
    public final TypeAdapter<WebsiteModifyType> websiteTypeAdapter;

    static {
        TypeToken.get(InfoModifyStatus.class);
    }

    @Override
    public Object createModel() {
        return new InfoModifyStatus();
    }

    /**
     * Both nested adapters are fetched once per instance here and reused for every write and read,
     * so no lookup happens while converting.
     */
    public InfoModifyStatus$TypeAdapter(Gson gson) {
        TypeToken modifyItemToken = TypeToken.get(InfoModifyStatus.ModifyItem.class);
        this.websiteTypeAdapter = gson.getAdapter(WebsiteModifyType$TypeAdapter.TYPE_TOKEN);
        this.modifyItemTypeAdapter = gson.getAdapter(modifyItemToken);
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        InfoModifyStatus infoModifyStatus = (InfoModifyStatus) obj;
        if (infoModifyStatus == null) {
            writer.nullValue();
            return;
        }
        // All four keys are always written, in this fixed order, with JSON null standing in for a
        // missing entry. The output therefore has the same shape whether or not fields are set.
        writer.beginObject();
        writer.name("websiteModifyType");
        WebsiteModifyType websiteModifyType = infoModifyStatus.websiteModifyType;
        if (websiteModifyType != null) {
            this.websiteTypeAdapter.write(writer, websiteModifyType);
        } else {
            writer.nullValue();
        }
        writer.name("nameModifyType");
        InfoModifyStatus.ModifyItem nameModifyType = infoModifyStatus.mNameModifyType;
        if (nameModifyType != null) {
            this.modifyItemTypeAdapter.write(writer, nameModifyType);
        } else {
            writer.nullValue();
        }
        writer.name("introModifyType");
        InfoModifyStatus.ModifyItem introModifyType = infoModifyStatus.mIntroModifyType;
        if (introModifyType != null) {
            this.modifyItemTypeAdapter.write(writer, introModifyType);
        } else {
            writer.nullValue();
        }
        writer.name("avatarModifyType");
        InfoModifyStatus.ModifyItem avatarModifyType = infoModifyStatus.mAvatarModifyType;
        if (avatarModifyType != null) {
            this.modifyItemTypeAdapter.write(writer, avatarModifyType);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        InfoModifyStatus infoModifyStatus = (InfoModifyStatus) obj;
        String key = reader.nextName();
        // When a handler is present and its interceptField returns true, this method stores
        // nothing for the key and leaves the value to the handler.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(key, reader)) {
            Objects.requireNonNull(key);
            switch (key) {
                case "avatarModifyType":
                    infoModifyStatus.mAvatarModifyType = this.modifyItemTypeAdapter.read(reader);
                    return;
                case "introModifyType":
                    infoModifyStatus.mIntroModifyType = this.modifyItemTypeAdapter.read(reader);
                    return;
                case "websiteModifyType":
                    infoModifyStatus.websiteModifyType = this.websiteTypeAdapter.read(reader);
                    return;
                case "nameModifyType":
                    infoModifyStatus.mNameModifyType = this.modifyItemTypeAdapter.read(reader);
                    return;
                // An unrecognised key goes to the handler's handleUnknownField when one is given;
                // otherwise its value is skipped, so the reader stays aligned for the next name.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(key, reader);
                        return;
                    } else {
                        reader.skipValue();
                        return;
                    }
            }
        }
    }
}
