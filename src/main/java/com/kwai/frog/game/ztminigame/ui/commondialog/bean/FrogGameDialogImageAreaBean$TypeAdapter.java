/*
 * Converts DialogImageAreaBean between JSON and objects: an integer column, an integer
 * leftRightMargin and a list of icons. The icons array is handled by a list adapter built once in
 * the constructor, so each element is decoded as a DialogRecommendIconBean by the element adapter
 * that Gson returns. Other names are passed to the handler or skipped.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.bean;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

import app.popup.DialogImageAreaBean;
import app.popup.DialogRecommendIconBean;

public final class FrogGameDialogImageAreaBean$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<DialogImageAreaBean> typeToken = TypeToken.get(DialogImageAreaBean.class);

    /**
     * Built directly rather than looked up from Gson; Gson is asked only for the adapter of a
     * single element.
     */
    public final TypeAdapter<List<DialogRecommendIconBean>> iconsAdapter;

    public FrogGameDialogImageAreaBean$TypeAdapter(Gson gson) {
        // The list adapter wraps the element adapter from Gson and a KnownTypeAdapters.ListInstantiator
        // instance.
        this.iconsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(gson.getAdapter(FrogGameDialogRecommendIconBean$TypeAdapter.typeToken), new KnownTypeAdapters.ListInstantiator<>());
    }

    @Override
    public Object createModel() {
        return new DialogImageAreaBean();
    }

    @Override
    public void parseToBean(JsonReader reader, Object object, 
            StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        DialogImageAreaBean model = (DialogImageAreaBean)object;
        String name = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, reader)) {
          switch (name) {
          case "column":
            model.column = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.column);
            break;
          case "leftRightMargin":
            model.leftRightMargin = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.leftRightMargin);
            break;
          case "icons":
            // The whole JSON array is consumed here; for example, "icons":[{...},{...}] becomes a
            // list of two elements.
            model.icons = this.iconsAdapter.read(reader);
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
        DialogImageAreaBean model = (DialogImageAreaBean)object;
        if (model == null) {
          writer.nullValue();
          return;
        }
        writer.beginObject();
        // column and leftRightMargin are always written; icons is written as null when the list is
        // null, and any other list, including an empty one, goes to the list adapter.
        writer.name("column");
        writer.value(model.column);
        writer.name("leftRightMargin");
        writer.value(model.leftRightMargin);
        writer.name("icons");
        if (model.icons != null) {
          this.iconsAdapter.write(writer, model.icons);
        } else {
          writer.nullValue();
        }
        writer.endObject();
    }
}
