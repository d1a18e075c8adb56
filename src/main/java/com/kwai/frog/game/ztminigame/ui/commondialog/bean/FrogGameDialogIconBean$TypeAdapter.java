/*
 * Converts DialogIconBean between JSON and objects: a url and type string plus integer height,
 * width and cornerRadius. parseToBean consumes one name-value pair per call and passes unknown
 * names to the handler or skips them. write emits all five keys.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.bean;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.popup.DialogIconBean;

public final class FrogGameDialogIconBean$TypeAdapter extends StagTypeAdapter {
    /**
     * Used by the icon-pack adapter to decode each iconDesc.
     */
    public static final TypeToken<DialogIconBean> typeToken = TypeToken.get(DialogIconBean.class);

    /**
     * Gson is not needed here because every field is a string or an int.
     */
    public FrogGameDialogIconBean$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new DialogIconBean();
    }

    @Override
    public void parseToBean(JsonReader reader, Object object, 
            StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        DialogIconBean model = (DialogIconBean)object;
        String name = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, reader)) {
          switch (name) {
          // Size fields are read as primitive ints; for example, {"width":64,"height":32} sets
          // width to 64 and height to 32 and leaves url and type unchanged.
          case "height":
            model.height = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.height);
            break;
          case "url":
            model.url= TypeAdapters.STRING.read(reader);
            break;
          case "type":
            model.type= TypeAdapters.STRING.read(reader);
            break;
          case "width":
            model.width = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.width);
            break;
          case "cornerRadius":
            model.cornerRadius = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.cornerRadius);
            break;
          default:
            if (unknownFieldHandler != null) {
              unknownFieldHandler.handleUnknownField(name, reader);
            } else {
              reader.skipValue();
            }
          }
        }
    }

    @Override
    public void write(JsonWriter writer, Object object) throws IOException {
        DialogIconBean model = (DialogIconBean)object;
        if (model == null) {
          writer.nullValue();
          return;
        }
        writer.beginObject();
        writer.name("url");
        // Absent strings are written as null, while the three ints are always written, so an icon
        // with only a url still outputs height, width and cornerRadius.
        if (model.url != null) {
          TypeAdapters.STRING.write(writer, model.url);
        } else {
          writer.nullValue();
        }
        writer.name("type");
        if (model.type != null) {
          TypeAdapters.STRING.write(writer, model.type);
        } else {
          writer.nullValue();
        }
        writer.name("height");
        writer.value(model.height);
        writer.name("width");
        writer.value(model.width);
        writer.name("cornerRadius");
        writer.value(model.cornerRadius);
        writer.endObject();
    }
}
