/*
 * Converts IdentityResource to and from JSON using snake_case keys. StagTypeAdapter creates the
 * bean through createModel, which uses the no-arg constructor, then calls parseToBean for each
 * name. write emits all four keys every time, in the order identity_resource_id, custom_text,
 * identity_type, icon_url.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class IdentityResource$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<IdentityResource> identityResourceType = TypeToken.get(IdentityResource.class);

  public IdentityResource$TypeAdapter(Gson gson) {}

  @Override
  public Object createModel() {
    return new IdentityResource();
  }

  @Override
  public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
    IdentityResource resource = (IdentityResource) model;
    String name = reader.nextName();
    if (fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
      switch (name) {
        case "custom_text":
          resource.customText = TypeAdapters.STRING.read(reader);
          break;
        case "icon_url":
          resource.iconUrl = TypeAdapters.STRING.read(reader);
          break;
        // identityResourceId is a boxed Long, so it goes through KnownTypeAdapters.LONG rather
        // than the primitive reader used for identity_type. If the key is absent, the field keeps
        // the 0 set by the no-arg constructor.
        case "identity_resource_id":
          resource.identityResourceId = KnownTypeAdapters.LONG.read(reader);
          break;
        case "identity_type":
          resource.identityType = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, resource.identityType);
          break;
        default:
          // An unknown key is passed to the handler when one is present, or skipped so the reader
          // is positioned on the next name.
          if (fieldHandler != null) {
            fieldHandler.handleUnknownField(name, reader);
            break;
          }
          reader.skipValue();
          break;
      }
    }
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    IdentityResource resource = (IdentityResource) model;
    if (resource == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("identity_resource_id");
    // A null identityResourceId becomes an explicit JSON null, the same treatment the two strings
    // get; identity_type is a primitive and is always written as a number.
    Long identityResourceId = resource.identityResourceId;
    if (identityResourceId != null) {
      KnownTypeAdapters.LONG.write(writer, identityResourceId);
    } else {
      writer.nullValue();
    }
    writer.name("custom_text");
    String customText = resource.customText;
    if (customText != null) {
      TypeAdapters.STRING.write(writer, customText);
    } else {
      writer.nullValue();
    }
    writer.name("identity_type");
    writer.value(resource.identityType);
    writer.name("icon_url");
    String iconUrl = resource.iconUrl;
    if (iconUrl != null) {
      TypeAdapters.STRING.write(writer, iconUrl);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }
}
