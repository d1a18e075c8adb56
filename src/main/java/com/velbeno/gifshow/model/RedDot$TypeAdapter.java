/*
 * Maps a TabConfig to a flat JSON object with six string keys and one numeric limit, and back.
 * write emits all seven keys in a fixed order and writes JSON null for any missing string.
 * parseToBean reads one name and assigns only the matching field. The only key whose name differs
 * from its field is resetTimeRange, which is stored in mTimeRange.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.model3.TabConfig;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Stag adapter for TabConfig (the red-dot badge of a tab). Every field is a plain string except limit, so
 * the constructor needs nothing from Gson.
 */
public final class RedDot$TypeAdapter extends StagTypeAdapter {
  /**
   * Public token for TabConfig that other code can pass to Gson when it needs this type's adapter.
   */
  public static final TypeToken<TabConfig> redDotTypeToken = TypeToken.get(TabConfig.class);

  public RedDot$TypeAdapter(Gson gson) {
  }

  @Override
  public Object createModel() {
    return new TabConfig();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void write(JsonWriter writer, Object obj) throws IOException {
    TabConfig model = (TabConfig) obj;
    if (model == null) {
      writer.nullValue();
      return;
    }
    // Start
    writer.beginObject();
    // tabIdentifier
    writer.name("tabIdentifier");
    // Each string is copied to a local and null-checked before it reaches STRING, so a missing
    // value yields "tabIdentifier": null instead of dropping the key.
    String tabIdentifier = model.mTabIdentifier;
    if (tabIdentifier != null) {
      TypeAdapters.STRING.write(writer, tabIdentifier);
    } else {
      writer.nullValue();
    }
    // biz
    writer.name("biz");
    String biz = model.mBiz;
    if (biz != null) {
      TypeAdapters.STRING.write(writer, biz);
    } else {
      writer.nullValue();
    }
    // event
    writer.name("event");
    String event = model.mEvent;
    if (event != null) {
      TypeAdapters.STRING.write(writer, event);
    } else {
      writer.nullValue();
    }
    // icon
    writer.name("icon");
    String icon = model.mIcon;
    if (icon != null) {
      TypeAdapters.STRING.write(writer, icon);
    } else {
      writer.nullValue();
    }
    // style
    writer.name("style");
    String style = model.mStyle;
    if (style != null) {
      TypeAdapters.STRING.write(writer, style);
    } else {
      writer.nullValue();
    }
    // limit
    writer.name("limit");
    // limit has no null branch and is always written as a number.
    writer.value(model.mLimit);
    // resetTimeRange
    writer.name("resetTimeRange");
    // Written under resetTimeRange even though the field is mTimeRange; parseToBean matches the
    // same key, so a round trip keeps the value.
    String resetTimeRange = model.mTimeRange;
    if (resetTimeRange != null) {
      TypeAdapters.STRING.write(writer, resetTimeRange);
    } else {
      writer.nullValue();
    }
    // End
    writer.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    TabConfig model = (TabConfig) obj;
     // Consumes one property name, so the reader must be positioned on a name inside an object.
     String key=reader.nextName();
    // When the handler intercepts the key, it owns the value and no field is assigned.
    if (handler == null || !handler.interceptField(key, reader)) {
      switch (key) {
        case "tabIdentifier": {
          // Each case returns right after its assignment, so a call changes at most one field.
          model.mTabIdentifier=TypeAdapters.STRING.read(reader);
        }
        return;
        case "biz": {
          model.mBiz=TypeAdapters.STRING.read(reader);
        }
        return;
        case "event": {
          model.mEvent=TypeAdapters.STRING.read(reader);
        }
        return;
        case "icon": {
          model.mIcon=TypeAdapters.STRING.read(reader);
        }
        return;
        case "style": {
          model.mStyle=TypeAdapters.STRING.read(reader);
        }
        return;
        case "limit": {
          // The current mLimit is passed as the second argument to Stag's primitive int reader.
          model.mLimit=KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mLimit);
        }
        return;
        case "resetTimeRange": {
          model.mTimeRange=TypeAdapters.STRING.read(reader);
        }
        return;
        default: {
          // An unknown key goes to the handler when one is given; otherwise its value is skipped
          // so the reader stays on the next name.
          if (handler != null) {
            handler.handleUnknownField(key, reader);
          } else {
            reader.skipValue();
          }
        }
      }
    }
  }
}
