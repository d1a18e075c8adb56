/*
 * Converts DialogTextFieldBean, a wrapper holding one DialogTextBean under the key textDesc, to
 * and from JSON for Gson. The inner object goes through the text adapter obtained in the
 * constructor.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.popup.DialogTextBean;
import app.popup.DialogTextFieldBean;

public final class FrogGameDialogTextPackBean$TypeAdapter extends StagTypeAdapter {
  /**
   * This token is for DialogTextFieldBean; FrogGameDialogUiBean$TypeAdapter uses it to get the
   * adapter for its title, contentText and extraItem fields.
   */
  public static final TypeToken<DialogTextFieldBean> typeToken = TypeToken.get(DialogTextFieldBean.class);

  public final TypeAdapter<DialogTextBean> textDescAdapter;

  public FrogGameDialogTextPackBean$TypeAdapter(Gson gson) {
    textDescAdapter = gson.getAdapter(FrogGameDialogTextBean$TypeAdapter.typeToken);
  }

  @Override
  public void write(JsonWriter writer, Object data) throws IOException {
    DialogTextFieldBean target = (DialogTextFieldBean) data;
    if (target == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("textDesc");
    DialogTextBean textDesc = target.textDesc;
    // A missing inner text bean is written as an explicit null under textDesc.
    if(textDesc != null) {
      textDescAdapter.write(writer, textDesc);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object data,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    DialogTextFieldBean target = (DialogTextFieldBean) data;
    String key = reader.nextName();
    if(unknownFieldHandler != null && unknownFieldHandler.interceptField(key, reader)) {
      return;
    }
    switch (key) {
      case "textDesc":
      // The nested adapter reads the whole inner value, so the reader sits past it when this
      // returns.
      target.textDesc = textDescAdapter.read(reader);
        return;
      default:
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
    return new DialogTextFieldBean();
  }
}
