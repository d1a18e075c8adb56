/*
 * Converts a ProtocolDialogConfig to and from JSON for the Stag type-adapter base class.
 * createModel supplies an empty instance, parseToBean fills one field of it per call, and write
 * emits the whole object. Nine string or boolean fields go through Gson's built-in adapters, and
 * the autoTouchOff map goes through a string-to-string map adapter built once in the constructor.
 * Some JSON keys differ from their field names: closeViewUrl fills mCloseImgUrl and
 * newCloseViewUrl fills mNewCloseImgUrl. A key rename must therefore touch both write and
 * parseToBean.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.Map;

import app.util7.BooleanAdapter;

import app.response.ProtocolDialogConfig;

public final class PromotionLoginConfig$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(ProtocolDialogConfig.class);
  }

  /**
   * String-to-string map adapter used by both write and parseToBean for the autoTouchOff key. It
   * is built directly in the constructor rather than fetched from the Gson instance, so no map
   * adapter registered with Gson takes part.
   */
  public final TypeAdapter<Map<String, String>> autoTouchOffAdapter;

  /**
   * Fresh instance that parseToBean fills. Any key absent from the JSON leaves that field at
   * whatever the no-argument constructor set.
   */
  @Override public Object createModel() {
    return new ProtocolDialogConfig();
  }

  /**
   * The gson argument is not consulted here; both the key and the value of the map use Gson's
   * STRING adapter.
   */
  public PromotionLoginConfig$TypeAdapter(Gson gson) {
    this.autoTouchOffAdapter = new KnownTypeAdapters.MapTypeAdapter<>(TypeAdapters.STRING, TypeAdapters.STRING, new KnownTypeAdapters.MapInstantiator<>());
  }

  /**
   * Keys come out in a fixed order, with autoTouchOff first; parseToBean does not depend on that
   * order.
   */
  @Override public void write(JsonWriter writer, Object value) throws IOException {
    ProtocolDialogConfig model = (ProtocolDialogConfig)value;
    if (model == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("autoTouchOff");
    Map<String, String> autoTouchOff = model.autoTouchOff;
    if (autoTouchOff != null) {
      this.autoTouchOffAdapter.write(writer, autoTouchOff);
    } else {
      // A null field still writes its key followed by null. Whether that pair appears in the
      // output depends on the JsonWriter's serializeNulls setting.
      writer.nullValue();
    }
    writer.name("effectiveSwitch");
    // mEffectiveSwitch is written as a JSON boolean with no null branch, unlike the string fields
    // around it.
    writer.value(model.mEffectiveSwitch);
    writer.name("backgroundUrl");
    String mBackgroundUrl = model.mBackgroundUrl;
    if (mBackgroundUrl != null) {
      TypeAdapters.STRING.write(writer, mBackgroundUrl);
    } else {
      writer.nullValue();
    }
    writer.name("closeViewUrl");
    String mCloseImgUrl = model.mCloseImgUrl;
    if (mCloseImgUrl != null) {
      TypeAdapters.STRING.write(writer, mCloseImgUrl);
    } else {
      writer.nullValue();
    }
    writer.name("newCloseViewUrl");
    String mNewCloseImgUrl = model.mNewCloseImgUrl;
    if (mNewCloseImgUrl != null) {
      TypeAdapters.STRING.write(writer, mNewCloseImgUrl);
    } else {
      writer.nullValue();
    }
    writer.name("marqueeBackgroundUrl");
    String mMarqueeBackgroundUrl = model.mMarqueeBackgroundUrl;
    if (mMarqueeBackgroundUrl != null) {
      TypeAdapters.STRING.write(writer, mMarqueeBackgroundUrl);
    } else {
      writer.nullValue();
    }
    writer.name("protocolCheckedBoxIcon");
    String mProtocolCheckedBoxIcon = model.mProtocolCheckedBoxIcon;
    if (mProtocolCheckedBoxIcon != null) {
      TypeAdapters.STRING.write(writer, mProtocolCheckedBoxIcon);
    } else {
      writer.nullValue();
    }
    writer.name("protocolUnCheckBoxIcon");
    String mProtocolUnCheckBoxIcon = model.mProtocolUnCheckBoxIcon;
    if (mProtocolUnCheckBoxIcon != null) {
      TypeAdapters.STRING.write(writer, mProtocolUnCheckBoxIcon);
    } else {
      writer.nullValue();
    }
    writer.name("protocolTextColor");
    String mProtocolTextColor = model.mProtocolTextColor;
    if (mProtocolTextColor != null) {
      TypeAdapters.STRING.write(writer, mProtocolTextColor);
    } else {
      writer.nullValue();
    }
    writer.name("protocolLinkColor");
    String mProtocolLinkColor = model.mProtocolLinkColor;
    if (mProtocolLinkColor != null) {
      TypeAdapters.STRING.write(writer, mProtocolLinkColor);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  /**
   * Handles exactly one name/value pair per call. It reads the name itself, so the reader must be
   * positioned at a name inside an object. Every branch must consume the value so that the next
   * call starts at the next name.
   */
  @Override public void parseToBean(JsonReader reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    ProtocolDialogConfig instance = (ProtocolDialogConfig)value;
    String fieldName = reader.nextName();
    // A handler that claims the field has already consumed it, so none of the built-in keys below
    // are applied.
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
      return;
    }
    switch (fieldName) {
      case "effectiveSwitch": {
        // Reads through BooleanAdapter, passing the field's current value along with the reader.
        instance.mEffectiveSwitch = BooleanAdapter.readBoolean(reader, instance.mEffectiveSwitch);
        return;
      }
      case "backgroundUrl": {
        // Gson's STRING adapter turns a JSON null into a Java null and reads a number or boolean
        // as its text, so 12 becomes "12". A repeated key overwrites the earlier value.
        instance.mBackgroundUrl = TypeAdapters.STRING.read(reader);
        return;
      }
      case "closeViewUrl": {
        instance.mCloseImgUrl = TypeAdapters.STRING.read(reader);
        return;
      }
      case "newCloseViewUrl": {
        instance.mNewCloseImgUrl = TypeAdapters.STRING.read(reader);
        return;
      }
      case "marqueeBackgroundUrl": {
        instance.mMarqueeBackgroundUrl = TypeAdapters.STRING.read(reader);
        return;
      }
      case "protocolCheckedBoxIcon": {
        instance.mProtocolCheckedBoxIcon = TypeAdapters.STRING.read(reader);
        return;
      }
      case "protocolUnCheckBoxIcon": {
        instance.mProtocolUnCheckBoxIcon = TypeAdapters.STRING.read(reader);
        return;
      }
      case "protocolTextColor": {
        instance.mProtocolTextColor = TypeAdapters.STRING.read(reader);
        return;
      }
      case "protocolLinkColor": {
        instance.mProtocolLinkColor = TypeAdapters.STRING.read(reader);
        return;
      }
      case "autoTouchOff": {
        instance.autoTouchOff = this.autoTouchOffAdapter.read(reader);
        return;
      }
      default:
    }
    // Unrecognised keys go to the handler when one is given. Otherwise skipValue discards the
    // whole value, including nested objects or arrays, so parsing continues at the next name.
    if (unknownFieldHandler != null) {
      unknownFieldHandler.handleUnknownField(fieldName, reader);
      return;
    }
    reader.skipValue();
  }
}
