/*
 * Converts EnterRoomResource to and from JSON for Gson, on the Stag base adapter, using snake_case
 * keys. The two primitive fields are written and read directly, while the nested magic resource is
 * handed to an adapter fetched from Gson in the constructor.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class EnterRoomResource$TypeAdapter
    extends StagTypeAdapter {
  public final TypeAdapter<MagicEnterRoomResource> magicEnterRoomResourceAdapter;

  public static final TypeToken<EnterRoomResource> TYPE_TOKEN = TypeToken.get(EnterRoomResource.class);

  @Override
  public Object createModel() {
    return new EnterRoomResource();
  }

  public EnterRoomResource$TypeAdapter(Gson gson) {
    // The nested adapter is looked up once per adapter instance and then reused by both write and
    // parseToBean.
    magicEnterRoomResourceAdapter = gson.getAdapter(MagicEnterRoomResource$TypeAdapter.typeToken);
  }

  @Override
  public void write(JsonWriter hd_jsonWriter, Object _value) throws IOException {
    EnterRoomResource _om = (EnterRoomResource)_value;
    if (_om == null) {
      hd_jsonWriter.nullValue();
      return;
    }
    // enter_room_resource_id and type are primitives, so they are always written as numbers, 0
    // when never set. Only magic_enter_room_resource can come out as null.
    hd_jsonWriter.beginObject();
    hd_jsonWriter.name("enter_room_resource_id");
    hd_jsonWriter.value(_om.enterRoomResourceId);
    hd_jsonWriter.name("type");
    hd_jsonWriter.value(_om.type);
    hd_jsonWriter.name("magic_enter_room_resource");
    if (_om.magicEnterRoomResource != null) {
      magicEnterRoomResourceAdapter.write(hd_jsonWriter, _om.magicEnterRoomResource);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.endObject();
  }

  @Override
  public void parseToBean(JsonReader hd_jsonReader2, Object _value, StagTypeAdapter.UnknownFieldHandler suffix) throws IOException {
    EnterRoomResource _om = (EnterRoomResource)_value;
    String name = hd_jsonReader2.nextName();
    if(suffix != null && suffix.interceptField(name, hd_jsonReader2)) {
      return;
    }
    switch(name) {
      case "enter_room_resource_id":{
        // The primitive helpers receive the field's current value along with the reader, and
        // whatever they return replaces the field.
        long enterRoomResourceIdNewValue = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(hd_jsonReader2, _om.enterRoomResourceId);
        _om.enterRoomResourceId = enterRoomResourceIdNewValue;
        break;
      }
      case "type":{
        int typeNewValue = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(hd_jsonReader2, _om.type);
        _om.type = typeNewValue;
        break;
      }
      case "magic_enter_room_resource":{
        MagicEnterRoomResource magicEnterRoomResourceNewValue = magicEnterRoomResourceAdapter.read(hd_jsonReader2);
        _om.magicEnterRoomResource = magicEnterRoomResourceNewValue;
        break;
      }
      // An unknown key goes to the handler if there is one. Otherwise its value is skipped so the
      // reader stays lined up on the next name.
      default: {
        if (suffix != null) {
          suffix.handleUnknownField(name, hd_jsonReader2);
        } else {
          hd_jsonReader2.skipValue();
        }
      }
    }
  }
}
