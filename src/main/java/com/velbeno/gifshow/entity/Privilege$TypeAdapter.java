/*
 * Converts Privilege objects to and from JSON objects with seven nested resource members, each
 * handed to the Gson adapter for that resource type. The constructor fetches the seven adapters
 * once from the Gson instance. parseToBean then assigns one member per call according to the name
 * at the reader's position, and write emits all seven names in a fixed order. createModel supplies
 * the empty Privilege that parseToBean fills.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.util.Objects;
import java.io.IOException;

public final class Privilege$TypeAdapter extends StagTypeAdapter {
    /**
     * Static token, so a Gson instance can be asked for this adapter in the same way this class
     * asks for the nested ones below.
     */
    public static final TypeToken<Privilege> typeToken = TypeToken.get(Privilege.class);
    public final TypeAdapter<AdminResource> adminAdapter;
    public final TypeAdapter<CommentResource> commentAdapter;
    public final TypeAdapter<EnterRoomResource> enterRoomAdapter;
    public final TypeAdapter<FansGroupResource> fansGroupAdapter;
    public final TypeAdapter<IdentityResource> identityAdapter;
    public final TypeAdapter<MedalResource> medalAdapter;
    public final TypeAdapter<VipResource> vipAdapter;

    /**
     * Adapters are resolved once here rather than on each read or write, so every nested
     * conversion reuses the same instance. The tokens come from each nested adapter class's static
     * field.
     */
    public Privilege$TypeAdapter(Gson gson) {
        this.medalAdapter = gson.getAdapter(MedalResource$TypeAdapter.typeToken);
        this.fansGroupAdapter = gson.getAdapter(FansGroupResource$TypeAdapter.TYPE_TOKEN);
        this.identityAdapter = gson.getAdapter(IdentityResource$TypeAdapter.identityResourceType);
        this.enterRoomAdapter = gson.getAdapter(EnterRoomResource$TypeAdapter.TYPE_TOKEN);
        this.commentAdapter = gson.getAdapter(CommentResource$TypeAdapter.TYPE_TOKEN);
        this.adminAdapter = gson.getAdapter(AdminResource$TypeAdapter.typeToken);
        this.vipAdapter = gson.getAdapter(VipResource$TypeAdapter.TYPE_TOKEN);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        Privilege privilege = (Privilege) obj;
        String nextName = reader.nextName();
        // An intercepting handler sees the name before any known field is matched, so it can take
        // over even the seven names below. When it returns true, the value is left unread here.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, reader)) {
            return;
        }
        // Guards the string switch, which needs a non-null key.
        Objects.requireNonNull(nextName);
        switch (nextName) {
            case "medal_resource":
                // The nested value is consumed entirely by that type's adapter before the next
                // name is read.
                privilege.medalResource = this.medalAdapter.read(reader);
                break;
            case "fans_group_resource":
                privilege.fansGroupResource = this.fansGroupAdapter.read(reader);
                break;
            case "identity_resource":
                privilege.identityResource = this.identityAdapter.read(reader);
                break;
            case "enter_room_resource":
                privilege.enterRoomResource = this.enterRoomAdapter.read(reader);
                break;
            case "comment_resource":
                privilege.commentResource = this.commentAdapter.read(reader);
                break;
            case "admin_resource":
                privilege.adminResource = this.adminAdapter.read(reader);
                break;
            case "vip_resource":
                privilege.vipResource = this.vipAdapter.read(reader);
                break;
            default:
                // Names outside the seven go to the handler when one is given. Otherwise skipValue
                // consumes the whole value, including any nested object or array, so the reader
                // ends at the next name.
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(nextName, reader);
                    break;
                } else {
                    reader.skipValue();
                    break;
                }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter writer, Object obj) throws IOException {
        Privilege privilege = (Privilege) obj;
        // A null Privilege is written as a JSON null.
        if (privilege == null) {
            writer.nullValue();
            return;
        }
        // Every name is written even when its member is null, so the output always has seven
        // members. For example, a Privilege with only vipResource set gives six null values
        // followed by the vip object.
        writer.beginObject();
        writer.name("medal_resource");
        MedalResource medalResource = privilege.medalResource;
        // The null check happens here rather than in the nested adapter, so an absent resource
        // always becomes a JSON null.
        if (medalResource != null) {
            this.medalAdapter.write(writer, medalResource);
        } else {
            writer.nullValue();
        }
        writer.name("fans_group_resource");
        FansGroupResource fansGroupResource = privilege.fansGroupResource;
        if (fansGroupResource != null) {
            this.fansGroupAdapter.write(writer, fansGroupResource);
        } else {
            writer.nullValue();
        }
        writer.name("identity_resource");
        IdentityResource identityResource = privilege.identityResource;
        if (identityResource != null) {
            this.identityAdapter.write(writer, identityResource);
        } else {
            writer.nullValue();
        }
        writer.name("enter_room_resource");
        EnterRoomResource enterRoomResource = privilege.enterRoomResource;
        if (enterRoomResource != null) {
            this.enterRoomAdapter.write(writer, enterRoomResource);
        } else {
            writer.nullValue();
        }
        writer.name("comment_resource");
        CommentResource commentResource = privilege.commentResource;
        if (commentResource != null) {
            this.commentAdapter.write(writer, commentResource);
        } else {
            writer.nullValue();
        }
        writer.name("admin_resource");
        AdminResource adminResource = privilege.adminResource;
        if (adminResource != null) {
            this.adminAdapter.write(writer, adminResource);
        } else {
            writer.nullValue();
        }
        writer.name("vip_resource");
        VipResource vipResource = privilege.vipResource;
        if (vipResource != null) {
            this.vipAdapter.write(writer, vipResource);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new Privilege();
    }
}
