/*
 * Converts DialogButtonBean between JSON and objects. A button's text and action are nested
 * objects handled by the text and action adapters taken from Gson; its background color type,
 * clickTypeForDig string and isNegativeAction flag are read directly. parseToBean consumes one
 * name-value pair per call, and write emits all five keys, with null for absent objects and
 * strings.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.bean;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.popup.DialogActionBean;
import app.popup.DialogButtonBean;
import app.popup.DialogTextBean;

import app.util7.BooleanAdapter;

public final class FrogGameDialogButtonBean$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<DialogButtonBean> typeToken = TypeToken.get(DialogButtonBean.class);

    /**
     * Obtained from Gson with FrogGameDialogAction$TypeAdapter.typeToken, so actionDesc values are
     * read and written by that adapter.
     */
    public final TypeAdapter<DialogActionBean> actionDescAdapter;

    /**
     * Obtained from Gson with FrogGameDialogTextBean$TypeAdapter.typeToken; it handles textDesc in
     * both directions.
     */
    public final TypeAdapter<DialogTextBean> textDescAdapter;

    public FrogGameDialogButtonBean$TypeAdapter(Gson gson) {
        this.actionDescAdapter = gson.getAdapter(FrogGameDialogAction$TypeAdapter.typeToken);
        this.textDescAdapter = gson.getAdapter(FrogGameDialogTextBean$TypeAdapter.typeToken);
    }

    @Override
    public Object createModel() {
        return new DialogButtonBean();
    }

    @Override
    public void parseToBean(JsonReader reader, Object object, 
            StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        DialogButtonBean model = (DialogButtonBean)object;
        // The switch matches names case-sensitively, so for example "ActionDesc" falls to the
        // default branch and is skipped or passed to the handler.
        String name = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, reader)) {
          switch (name) {
          case "backgroundColorType":
            model.backgroundColorType= TypeAdapters.STRING.read(reader);
            break;
          case "textDesc":
            model.textDesc = this.textDescAdapter.read(reader);
            break;
          case "isNegativeAction":
            model.isNegativeAction = BooleanAdapter.readBoolean(reader, model.isNegativeAction);
            break;
          case "clickTypeForDig":
            model.clickTypeForDig= TypeAdapters.STRING.read(reader);
            break;
          case "actionDesc":
            model.actionDesc = this.actionDescAdapter.read(reader);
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
        DialogButtonBean model = (DialogButtonBean)object;
        if (model == null) {
          writer.nullValue();
          return;
        }
        writer.beginObject();
        // Nested objects are written through the same adapters used for reading them.
        writer.name("textDesc");
        if (model.textDesc != null) {
          this.textDescAdapter.write(writer, model.textDesc);
        } else {
          writer.nullValue();
        }
        writer.name("actionDesc");
        if (model.actionDesc != null) {
          this.actionDescAdapter.write(writer, model.actionDesc);
        } else {
          writer.nullValue();
        }
        writer.name("clickTypeForDig");
        if (model.clickTypeForDig != null) {
          TypeAdapters.STRING.write(writer, model.clickTypeForDig);
        } else {
          writer.nullValue();
        }
        writer.name("backgroundColorType");
        if (model.backgroundColorType != null) {
          TypeAdapters.STRING.write(writer, model.backgroundColorType);
        } else {
          writer.nullValue();
        }
        writer.name("isNegativeAction");
        // isNegativeAction is always written, including when false.
        writer.value(model.isNegativeAction);
        writer.endObject();
    }
}
