/*
 * Wraps a single nested icon: DialogIconPackBean has only iconDesc, which is read and written
 * through the icon adapter resolved from Gson. Any other key goes to the unknown-field handler or
 * is skipped, so {"iconDesc":{...},"x":1} yields a bean with only iconDesc set.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.bean;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.popup.DialogIconBean;
import app.popup.DialogIconPackBean;

public final class FrogGameDialogIconPackBean$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<DialogIconPackBean> typeToken = TypeToken.get(DialogIconPackBean.class);

    /**
     * Resolved from Gson in the constructor using FrogGameDialogIconBean$TypeAdapter.typeToken.
     */
    public final TypeAdapter<DialogIconBean> iconDescAdapter;

    public FrogGameDialogIconPackBean$TypeAdapter(Gson gson) {
        this.iconDescAdapter = gson.getAdapter(FrogGameDialogIconBean$TypeAdapter.typeToken);
    }

    @Override
    public Object createModel() {
        return new DialogIconPackBean();
    }

    @Override
    public void parseToBean(JsonReader reader, Object object, 
            StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        DialogIconPackBean model = (DialogIconPackBean)object;
        String name = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, reader)) {
          switch (name) {
          case "iconDesc":
            model.iconDesc = this.iconDescAdapter.read(reader);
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
        DialogIconPackBean model = (DialogIconPackBean)object;
        if (model == null) {
          writer.nullValue();
          return;
        }
        writer.beginObject();
        writer.name("iconDesc");
        // A missing iconDesc is written as null, so the output always contains the iconDesc key.
        if (model.iconDesc != null) {
          this.iconDescAdapter.write(writer, model.iconDesc);
        } else {
          writer.nullValue();
        }
        writer.endObject();
    }
}
