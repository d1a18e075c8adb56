/*
 * Converts DialogRecommendIconBean objects to and from JSON objects for Gson, as a Stag adapter.
 * The constructor fetches adapters for the three nested bean types from the Gson instance. write
 * emits all six keys in a fixed order, handing nested objects to those adapters and strings to
 * Gson's built-in string adapter. parseToBean is given one JSON name at a time and stores the
 * matching value into a bean that createModel supplies.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.popup.DialogActionBean;
import app.popup.DialogIconBean;
import app.popup.DialogRecommendIconBean;
import app.popup.DialogTextBean;

import app.util7.BooleanAdapter;

public final class FrogGameDialogRecommendIconBean$TypeAdapter extends StagTypeAdapter {
  /**
   * Type token for DialogRecommendIconBean, published so other code can pass it to gson.getAdapter
   * to obtain this adapter.
   */
  public static final TypeToken<DialogRecommendIconBean> typeToken = TypeToken.get(DialogRecommendIconBean.class);

  public final TypeAdapter<DialogIconBean> iconDescAdapter;

  public final TypeAdapter<DialogTextBean> textDescAdapter;

  public final TypeAdapter<DialogActionBean> actionDescAdapter;

  /**
   * Nested adapters are looked up once per instance, using the type tokens the nested adapter
   * classes publish; Gson may resolve them through Frogsdk$Stagfactory when it is registered.
   */
  public FrogGameDialogRecommendIconBean$TypeAdapter(Gson gson) {
    iconDescAdapter = gson.getAdapter(FrogGameDialogIconBean$TypeAdapter.typeToken);
    textDescAdapter = gson.getAdapter(FrogGameDialogTextBean$TypeAdapter.typeToken);
    actionDescAdapter = gson.getAdapter(FrogGameDialogAction$TypeAdapter.typeToken);
  }

  @Override
  public void write(JsonWriter writer, Object data) throws IOException {
    DialogRecommendIconBean target = (DialogRecommendIconBean) data;
    // A null bean becomes a JSON null instead of an object.
    if (target == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("iconDesc");
    DialogIconBean iconDesc = target.iconDesc;
    // Null reference fields are written as an explicit null after their name, so every key is
    // emitted; whether a name-null pair reaches the output depends on the JsonWriter's
    // serializeNulls setting.
    if(iconDesc != null) {
      iconDescAdapter.write(writer, iconDesc);
    } else {
      writer.nullValue();
    }
    writer.name("textDesc");
    DialogTextBean textDesc = target.textDesc;
    if(textDesc != null) {
      textDescAdapter.write(writer, textDesc);
    } else {
      writer.nullValue();
    }
    writer.name("actionDesc");
    DialogActionBean actionDesc = target.actionDesc;
    if(actionDesc != null) {
      actionDescAdapter.write(writer, actionDesc);
    } else {
      writer.nullValue();
    }
    writer.name("gameId");
    String gameId = target.gameId;
    if(gameId != null) {
      TypeAdapters.STRING.write(writer, gameId);
    } else {
      writer.nullValue();
    }
    writer.name("showClickAnim");
    // A primitive boolean has no null case, so this value is always written, false included.
    boolean showClickAnim = target.showClickAnim;
    writer.value(showClickAnim);
    writer.name("clickTypeForDig");
    String clickTypeForDig = target.clickTypeForDig;
    if(clickTypeForDig != null) {
      TypeAdapters.STRING.write(writer, clickTypeForDig);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object data,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    DialogRecommendIconBean target = (DialogRecommendIconBean) data;
    // Each call handles one key: the name is read here, and then one branch deals with its value.
    String key = reader.nextName();
    // The unknown-field handler gets first refusal on every key, known ones included; when it
    // returns true, the bean is left untouched for that key.
    if(unknownFieldHandler != null && unknownFieldHandler.interceptField(key, reader)) {
      return;
    }
    switch (key) {
      case "iconDesc":
      target.iconDesc = iconDescAdapter.read(reader);
        return;
      case "textDesc":
      target.textDesc = textDescAdapter.read(reader);
        return;
      case "actionDesc":
      target.actionDesc = actionDescAdapter.read(reader);
        return;
      case "gameId":
      String gameIdRawResult = TypeAdapters.STRING.read(reader);
      target.gameId = gameIdRawResult;
        return;
      case "showClickAnim":
      // The field's current value is passed to the helper along with the reader.
      target.showClickAnim = BooleanAdapter.readBoolean(reader, target.showClickAnim);
        return;
      case "clickTypeForDig":
      String clickTypeForDigRawResult = TypeAdapters.STRING.read(reader);
      target.clickTypeForDig = clickTypeForDigRawResult;
        return;
      default:
      // Keys matching no case go to the handler, or are skipped so unexpected JSON keys do not
      // fail the parse.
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
    // Supplies the empty bean that parseToBean fills key by key.
    return new DialogRecommendIconBean();
  }
}
