/*
 * Converts FrogGameDialogResponseBean, whose only field is a list of DialogBean, to and from JSON
 * for Gson. The constructor builds a list adapter around the per-dialog adapter, and write and
 * parseToBean both route the dialogs key through it.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.popup.DialogBean;
import app.popup.FrogGameDialogResponseBean;

public final class FrogGameDialogResponseBean$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(FrogGameDialogResponseBean.class);
  }

  public final TypeAdapter<List<DialogBean>> dialogsAdapter;

  public FrogGameDialogResponseBean$TypeAdapter(Gson gson) {
    // The element adapter comes from Gson by the DialogBean token; wrapping it in Stag's list
    // adapter with a list instantiator maps a JSON array to a List of DialogBean, each element
    // handled by the element adapter.
    TypeAdapter dialogAdapter = gson.getAdapter(FrogGameDialogBean$TypeAdapter.typeToken);
    dialogsAdapter = new KnownTypeAdapters.ListTypeAdapter(dialogAdapter, new KnownTypeAdapters.ListInstantiator());
  }

  @Override
  public void write(JsonWriter writer, Object data) throws IOException {
    FrogGameDialogResponseBean target = (FrogGameDialogResponseBean) data;
    if (target == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("dialogs");
    List<DialogBean> dialogs = target.dialogs;
    // A null list is written as JSON null, which is distinct from an empty list.
    if(dialogs != null) {
      dialogsAdapter.write(writer, dialogs);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object data,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    FrogGameDialogResponseBean target = (FrogGameDialogResponseBean) data;
    String key = reader.nextName();
    if(unknownFieldHandler != null && unknownFieldHandler.interceptField(key, reader)) {
      return;
    }
    switch (key) {
      case "dialogs":
      // The list adapter's result replaces the whole field; elements are not merged into any list
      // already there.
      List<DialogBean> dialogsRawResult = dialogsAdapter.read(reader);
      target.dialogs = dialogsRawResult;
        return;
      default:
      // Keys other than dialogs go to the handler, or are skipped when none is given.
      if(unknownFieldHandler != null) {
        unknownFieldHandler.handleUnknownField(key, reader);
      } else {
        // Unknown field and no Unknown field handler registered, skipping for forward compatibility
        reader.skipValue();
      }
    }
  }

  @Override
  public Object createModel() {
    return new FrogGameDialogResponseBean();
  }
}
