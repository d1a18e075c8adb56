package com.kwai.frog.game.ztminigame.ui.commondialog.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import jsonstream.JsonReader2;
import jsonstream.JsonWriter;

import dialogbeans.DialogActionBean;
import dialogbeans.DialogButtonBean;
import dialogbeans.DialogTextBean;

import commonutils.BooleanAdapter;

/**
 * Stag adapter for DialogButtonBean, with nested adapters for the text and action descriptions.
 */
public final class FrogGameDialogButtonBean$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<DialogButtonBean> typeToken = TypeToken.get(DialogButtonBean.class);

    public final TypeAdapter<DialogActionBean> actionDescAdapter;

    public final TypeAdapter<DialogTextBean> textDescAdapter;

    public FrogGameDialogButtonBean$TypeAdapter(Gson gson) {
        // Both nested adapters come from Gson at construction, so they match whatever the Gson
        // instance has registered for those tokens.
        this.actionDescAdapter = gson.getAdapter(FrogGameDialogAction$TypeAdapter.typeToken);
        this.textDescAdapter = gson.getAdapter(FrogGameDialogTextBean$TypeAdapter.typeToken);
    }

    @Override
    public Object createModel() {
        return new DialogButtonBean();
    }

    @Override
    public void parseToBean(JsonReader2 reader, Object object, 
            StagTypeAdapter.b_2 unknownFieldHandler) {
        DialogButtonBean model = (DialogButtonBean)object;
        String name = reader.nextName();
        // A handler that claims a name via b consumes that value itself, and the switch is
        // bypassed.
        if (unknownFieldHandler == null || !unknownFieldHandler.b(name, reader)) {
          switch (name) {
          case "backgroundColorType":
            model.backgroundColorType= TypeAdapters.STRING.read(reader);
            break;
          case "textDesc":
            model.textDesc = this.textDescAdapter.read(reader);
            break;
          case "isNegativeAction":
            // isNegativeAction keeps its current value as the fallback for BooleanAdapter.read.
            model.isNegativeAction = BooleanAdapter.read(reader, model.isNegativeAction);
            break;
          case "clickTypeForDig":
            model.clickTypeForDig= TypeAdapters.STRING.read(reader);
            break;
          case "actionDesc":
            model.actionDesc = this.actionDescAdapter.read(reader);
            break;
          // Skipping unknown values keeps the stream positioned on the next name.
          default:
            if (unknownFieldHandler != null) {
              unknownFieldHandler.a(name, reader);
            } else {
              reader.skipValue();
            }
          }
        }
    }

    @Override
    public void write(JsonWriter writer, Object object) {
        DialogButtonBean model = (DialogButtonBean)object;
        if (model == null) {
          writer.nullValue();
          return;
        }
        writer.beginObject();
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
        // Always written, defaulting to false when unset.
        writer.booleanValue(model.isNegativeAction);
        writer.endObject();
    }
}
