/*
 * Converts DialogBean between JSON and objects: a dialog key and type, six integer frequency
 * fields, and a nested dialogUi object handed to a DialogUiBean adapter obtained from Gson.
 * parseToBean handles one name-value pair per call into a model made by createModel. write emits
 * all nine keys in a fixed order and uses JSON null for absent strings and a missing dialogUi.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.bean;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.popup.DialogBean;
import app.popup.DialogUiBean;

public final class FrogGameDialogBean$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<DialogBean> typeToken = TypeToken.get(DialogBean.class);

    /**
     * Resolved once in the constructor through Gson, so dialogUi is decoded by whatever adapter
     * that Gson instance returns for FrogGameDialogUiBean$TypeAdapter.typeToken.
     */
    public final TypeAdapter<DialogUiBean> dialogUiAdapter;

    public FrogGameDialogBean$TypeAdapter(Gson gson) {
        this.dialogUiAdapter = gson.getAdapter(FrogGameDialogUiBean$TypeAdapter.typeToken);
    }

    @Override
    public Object createModel() {
        return new DialogBean();
    }

    @Override
    public void parseToBean(JsonReader reader, Object object, 
            StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        DialogBean model = (DialogBean)object;
        String name = reader.nextName();
        // Example: for {"dialogKey":"a","frequencyByGameN":3,"foo":1}, three calls set dialogKey
        // to "a" and frequencyByGameN to 3, and skip foo when no handler is given.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, reader)) {
          switch (name) {
          case "dialogType":
            model.dialogType= TypeAdapters.STRING.read(reader);
            break;
          case "frequencyByTotalN":
            model.frequencyByTotalN = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.frequencyByTotalN);
            break;
          case "dialogUi":
            // The delegate adapter reads the whole nested object, leaving the reader at this
            // object's next name.
            model.dialogUi = this.dialogUiAdapter.read(reader);
            break;
          case "frequencyByOneDayN":
            model.frequencyByOneDayN = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.frequencyByOneDayN);
            break;
          case "dialogKey":
            model.dialogKey= TypeAdapters.STRING.read(reader);
            break;
          case "frequencyByNegativeCycle":
            model.frequencyByNegativeCycle = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.frequencyByNegativeCycle);
            break;
          case "frequencyByGameN":
            model.frequencyByGameN = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.frequencyByGameN);
            break;
          case "frequencyByOnceTime":
            model.frequencyByOnceTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.frequencyByOnceTime);
            break;
          case "frequencyByNegativeN":
            model.frequencyByNegativeN = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.frequencyByNegativeN);
            break;
          // Skipping the value of an unknown name keeps the reader positioned for the next
          // nextName call.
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
        DialogBean model = (DialogBean)object;
        if (model == null) {
          writer.nullValue();
          return;
        }
        writer.beginObject();
        writer.name("dialogKey");
        if (model.dialogKey != null) {
          TypeAdapters.STRING.write(writer, model.dialogKey);
        } else {
          writer.nullValue();
        }
        writer.name("dialogType");
        if (model.dialogType != null) {
          TypeAdapters.STRING.write(writer, model.dialogType);
        } else {
          writer.nullValue();
        }
        // The integer frequencies are written even when zero, so every frequency key is present in
        // the output.
        writer.name("frequencyByOnceTime");
        writer.value(model.frequencyByOnceTime);
        writer.name("frequencyByOneDayN");
        writer.value(model.frequencyByOneDayN);
        writer.name("frequencyByGameN");
        writer.value(model.frequencyByGameN);
        writer.name("frequencyByTotalN");
        writer.value(model.frequencyByTotalN);
        writer.name("frequencyByNegativeN");
        writer.value(model.frequencyByNegativeN);
        writer.name("frequencyByNegativeCycle");
        writer.value(model.frequencyByNegativeCycle);
        // A missing dialogUi is written as an explicit null rather than being left out.
        writer.name("dialogUi");
        if (model.dialogUi != null) {
          this.dialogUiAdapter.write(writer, model.dialogUi);
        } else {
          writer.nullValue();
        }
        writer.endObject();
    }
}
