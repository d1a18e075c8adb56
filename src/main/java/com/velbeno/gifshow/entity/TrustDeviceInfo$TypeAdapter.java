/*
 * Gson adapter for TrustDeviceInfo, made of four strings and a current-device flag. Some keys
 * differ from the field names: "deviceMod" maps to mDeviceModel, "osVersion" to mOSVersion and
 * "currentDevice" to mIsCurrentDevice. write emits all five keys every time, with explicit nulls
 * for missing strings. parseToBean handles one key per call and passes unknown keys to the handler
 * or skips them.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

public final class TrustDeviceInfo$TypeAdapter extends StagTypeAdapter<TrustDeviceInfo> {

  static {
    TypeToken.get(TrustDeviceInfo.class);
  }

  public TrustDeviceInfo$TypeAdapter(Gson gson) {
  }

  @Override
  public TrustDeviceInfo createModel() {
    return  new TrustDeviceInfo();
  }

  @Override
  public void write(JsonWriter out, TrustDeviceInfo model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    out.name("deviceName");
    if (model.mDeviceName != null) {
      TypeAdapters.STRING.write(out, model.mDeviceName);
    } else {
      out.nullValue();
    }
    out.name("id");
    if (model.mId != null) {
      TypeAdapters.STRING.write(out, model.mId);
    } else {
      out.nullValue();
    }
    out.name("osVersion");
    if (model.mOSVersion != null) {
      TypeAdapters.STRING.write(out, model.mOSVersion);
    } else {
      out.nullValue();
    }
    // The key is spelled "deviceMod" on both write and parse, so a round trip keeps mDeviceModel.
    out.name("deviceMod");
    if (model.mDeviceModel != null) {
      TypeAdapters.STRING.write(out, model.mDeviceModel);
    } else {
      out.nullValue();
    }
    out.name("currentDevice");
    // The flag is written as a primitive value and is never null.
    out.value(model.mIsCurrentDevice);
    out.endObject();
  }

  @Override
  public void parseToBean(JsonReader in, TrustDeviceInfo model, UnknownFieldHandler unknownFieldHandler) throws IOException {
    String name = in.nextName();
    // An intercepted name is left entirely to the handler, and no field is set.
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(name, in)) {
    } else {
      switch (name) {
        case "deviceName": {
          model.mDeviceName = TypeAdapters.STRING.read(in);
          break;
        }
        case "id": {
          model.mId = TypeAdapters.STRING.read(in);
          break;
        }
        case "osVersion": {
          model.mOSVersion = TypeAdapters.STRING.read(in);
          break;
        }
        case "deviceMod": {
          model.mDeviceModel = TypeAdapters.STRING.read(in);
          break;
        }
        case "currentDevice": {
          // The current field value is passed in together with the reader.
          model.mIsCurrentDevice = BooleanAdapter.readBoolean(in, model.mIsCurrentDevice);
          break;
        }
        default: {
          if(unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(name, in);
          } else {
            // Skipping keeps the reader on the next name when no handler is given.
            in.skipValue();
          }
          break;
        }
      }
    }
  }
}
