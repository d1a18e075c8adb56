/*
 * Converts DialogUiBean, a bean of dialog flags and nested parts, to and from JSON for Gson. The
 * constructor fetches four nested adapters by the type tokens the other adapters publish. One
 * text-pack adapter serves title, contentText and extraItem, and one button adapter serves both
 * buttons. write emits two booleans and seven nested objects in a fixed key order, nulls included,
 * and parseToBean stores each recognised key's value into the bean from createModel.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.popup.DialogButtonBean;
import app.popup.DialogIconPackBean;
import app.popup.DialogImageAreaBean;
import app.popup.DialogTextFieldBean;
import app.popup.DialogUiBean;

import app.util7.BooleanAdapter;

public final class FrogGameDialogUiBean$TypeAdapter extends StagTypeAdapter {
  /**
   * Published so other code can obtain this adapter through gson.getAdapter.
   */
  public static final TypeToken<DialogUiBean> typeToken = TypeToken.get(DialogUiBean.class);

  public final TypeAdapter<DialogIconPackBean> topIconAdapter;

  public final TypeAdapter<DialogTextFieldBean> textPackAdapter;

  public final TypeAdapter<DialogImageAreaBean> imageAreaAdapter;

  public final TypeAdapter<DialogButtonBean> buttonAdapter;

  /**
   * Each nested type is resolved by the Gson instance while this adapter is being constructed, for
   * example through Frogsdk$Stagfactory when it is registered.
   */
  public FrogGameDialogUiBean$TypeAdapter(Gson gson) {
    topIconAdapter = gson.getAdapter(FrogGameDialogIconPackBean$TypeAdapter.typeToken);
    textPackAdapter = gson.getAdapter(FrogGameDialogTextPackBean$TypeAdapter.typeToken);
    imageAreaAdapter = gson.getAdapter(FrogGameDialogImageAreaBean$TypeAdapter.typeToken);
    buttonAdapter = gson.getAdapter(FrogGameDialogButtonBean$TypeAdapter.typeToken);
  }

  @Override
  public void write(JsonWriter writer, Object data) throws IOException {
    DialogUiBean target = (DialogUiBean) data;
    if (target == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    // Both flags are primitives and are always written, false included.
    writer.name("isCancelable");
    boolean isCancelable = target.isCancelable;
    writer.value(isCancelable);
    writer.name("showTopCloseButton");
    boolean showTopCloseButton = target.showTopCloseButton;
    writer.value(showTopCloseButton);
    // Nested parts that are null are written as an explicit null after their key.
    writer.name("topIcon");
    DialogIconPackBean topIcon = target.topIcon;
    if(topIcon != null) {
      topIconAdapter.write(writer, topIcon);
    } else {
      writer.nullValue();
    }
    writer.name("title");
    DialogTextFieldBean title = target.title;
    if(title != null) {
      textPackAdapter.write(writer, title);
    } else {
      writer.nullValue();
    }
    writer.name("contentImage");
    DialogImageAreaBean contentImage = target.contentImage;
    if(contentImage != null) {
      imageAreaAdapter.write(writer, contentImage);
    } else {
      writer.nullValue();
    }
    // contentText, title and extraItem are all DialogTextFieldBean, so the one textPackAdapter
    // writes each of them.
    writer.name("contentText");
    DialogTextFieldBean contentText = target.contentText;
    if(contentText != null) {
      textPackAdapter.write(writer, contentText);
    } else {
      writer.nullValue();
    }
    writer.name("extraItem");
    DialogTextFieldBean extraItem = target.extraItem;
    if(extraItem != null) {
      textPackAdapter.write(writer, extraItem);
    } else {
      writer.nullValue();
    }
    // Both buttons go through the same buttonAdapter and differ only by key.
    writer.name("leftButton");
    DialogButtonBean leftButton = target.leftButton;
    if(leftButton != null) {
      buttonAdapter.write(writer, leftButton);
    } else {
      writer.nullValue();
    }
    writer.name("rightButton");
    DialogButtonBean rightButton = target.rightButton;
    if(rightButton != null) {
      buttonAdapter.write(writer, rightButton);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object data,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    DialogUiBean target = (DialogUiBean) data;
    String key = reader.nextName();
    // As in the other adapters, the handler may claim any key before the switch sees it.
    if(unknownFieldHandler != null && unknownFieldHandler.interceptField(key, reader)) {
      return;
    }
    switch (key) {
      case "isCancelable":
      // The flag's current value is passed to the helper along with the reader.
      target.isCancelable = BooleanAdapter.readBoolean(reader, target.isCancelable);
        return;
      case "showTopCloseButton":
      target.showTopCloseButton = BooleanAdapter.readBoolean(reader, target.showTopCloseButton);
        return;
      case "topIcon":
      target.topIcon = topIconAdapter.read(reader);
        return;
      case "title":
      // The three text fields are told apart only by key; the same adapter reads each.
      target.title = textPackAdapter.read(reader);
        return;
      case "contentImage":
      target.contentImage = imageAreaAdapter.read(reader);
        return;
      case "contentText":
      target.contentText = textPackAdapter.read(reader);
        return;
      case "extraItem":
      target.extraItem = textPackAdapter.read(reader);
        return;
      case "leftButton":
      target.leftButton = buttonAdapter.read(reader);
        return;
      case "rightButton":
      target.rightButton = buttonAdapter.read(reader);
        return;
      default:
      // Keys matching no case go to the handler, or are skipped when none is given.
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
    return new DialogUiBean();
  }
}
