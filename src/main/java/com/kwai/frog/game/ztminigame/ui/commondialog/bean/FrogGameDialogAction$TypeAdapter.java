/*
 * Maps JSON objects to DialogActionBean and back for Gson. parseToBean consumes one name and its
 * value per call into a model made by createModel. write emits all seven fields, with null for
 * absent strings; the read and write orders differ, which does no harm because fields are matched
 * by name.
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

import app.popup.DialogActionBean;

import app.util7.BooleanAdapter;

public final class FrogGameDialogAction$TypeAdapter extends StagTypeAdapter {
    /**
     * Looked up by the button adapter through gson.getAdapter to decode each button's actionDesc.
     */
    public static final TypeToken<DialogActionBean> typeToken = TypeToken.get(DialogActionBean.class);

    /**
     * Needs no nested adapters because every field is a primitive or a string.
     */
    public FrogGameDialogAction$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new DialogActionBean();
    }

    @Override
    public void parseToBean(JsonReader reader, Object object, 
            StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        DialogActionBean model = (DialogActionBean)object;
        String name = reader.nextName();
        // A handler that intercepts the name consumes the value itself, so the switch is skipped
        // entirely.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, reader)) {
          switch (name) {
          case "moveToBack":
            model.moveToBack = BooleanAdapter.readBoolean(reader, model.moveToBack);
            break;
          case "moveToBackDelay":
            model.moveToBackDelay = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.moveToBackDelay);
            break;
          case "schema":
            model.schema= TypeAdapters.STRING.read(reader);
            break;
          case "callNativeFunc":
            model.callNativeFunc= TypeAdapters.STRING.read(reader);
            break;
          case "showLoading":
            model.showLoading = BooleanAdapter.readBoolean(reader, model.showLoading);
            break;
          case "showLoadingDuration":
            model.showLoadingDuration = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.showLoadingDuration);
            break;
          case "reportPath":
            model.reportPath= TypeAdapters.STRING.read(reader);
            break;
          // An unknown name must still have its value consumed, either by the handler or by
          // skipValue; otherwise the next nextName call would find a value where a name is
          // expected.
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
        DialogActionBean model = (DialogActionBean)object;
        // A null bean is written as JSON null, not as an empty object.
        if (model == null) {
          writer.nullValue();
          return;
        }
        writer.beginObject();
        // Primitive fields are always written, so a bean with showLoading false and
        // showLoadingDuration 0 still outputs both keys.
        writer.name("showLoading");
        writer.value(model.showLoading);
        writer.name("showLoadingDuration");
        writer.value(model.showLoadingDuration);
        writer.name("moveToBack");
        writer.value(model.moveToBack);
        writer.name("moveToBackDelay");
        writer.value(model.moveToBackDelay);
        writer.name("schema");
        if (model.schema != null) {
          TypeAdapters.STRING.write(writer, model.schema);
        } else {
          writer.nullValue();
        }
        writer.name("reportPath");
        if (model.reportPath != null) {
          TypeAdapters.STRING.write(writer, model.reportPath);
        } else {
          writer.nullValue();
        }
        writer.name("callNativeFunc");
        if (model.callNativeFunc != null) {
          TypeAdapters.STRING.write(writer, model.callNativeFunc);
        } else {
          writer.nullValue();
        }
        writer.endObject();
    }
}
