/*
 * Maps one mini-game feed card item to and from a flat JSON object of twenty-three keys: nineteen
 * strings, two ints for the video size, a double scale and a raw statistics object. Every value
 * goes through a shared static adapter, so the constructor needs nothing from Gson and the class
 * holds no state beyond its type token. parseToBean consumes one name and its value per call and
 * matches keys in whatever order they arrive. write emits every key in a fixed order of its own,
 * putting JSON null for any absent string and for an absent statistics object.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class MiniGameFeedCardItemBean$TypeAdapter extends StagTypeAdapter {
  /**
   * Public token naming the model type; nothing inside this class reads it.
   */
  public static final TypeToken<MiniGameFeedCardItemBean> TYPE_TOKEN = TypeToken.get(MiniGameFeedCardItemBean.class);
  
  /**
   * The Gson instance is ignored because every field here is read and written through static
   * adapters rather than ones fetched from Gson.
   */
  public MiniGameFeedCardItemBean$TypeAdapter(Gson gson) {}
  
  @Override
  public Object createModel() {
    return new MiniGameFeedCardItemBean();
  }
  
  @Override
  public void parseToBean(JsonReader reader, Object object, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    MiniGameFeedCardItemBean miniGameFeedCardItemBean = (MiniGameFeedCardItemBean) object;
    String str = reader.nextName();
    // A handler that intercepts the name takes over reading its value; returning here leaves the
    // reader wherever the handler left it.
    if (handler != null && handler.interceptField(str, reader))
      return; 
    switch (str) {
      case "subtitle":
        // Each string key reads through Gson's string adapter, which turns a JSON null into null
        // and also accepts numbers or booleans, giving their text form.
        miniGameFeedCardItemBean.subtitle = TypeAdapters.STRING.read(reader);
        return;
      case "titleColor":
        miniGameFeedCardItemBean.titleColor = TypeAdapters.STRING.read(reader);
        return;
      case "buttonTitle":
        miniGameFeedCardItemBean.buttonTitle = TypeAdapters.STRING.read(reader);
        return;
      case "videoWidth":
        // Video width and height use the stag int reader, with the field's current value passed as
        // its second argument.
        miniGameFeedCardItemBean.videoWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, miniGameFeedCardItemBean.videoWidth);
        return;
      case "tagText":
        miniGameFeedCardItemBean.tagText = TypeAdapters.STRING.read(reader);
        return;
      case "gameId":
        miniGameFeedCardItemBean.gameId = TypeAdapters.STRING.read(reader);
        return;
      case "tagColor":
        miniGameFeedCardItemBean.tagColor = TypeAdapters.STRING.read(reader);
        return;
      case "buttonBackgroundColor":
        miniGameFeedCardItemBean.buttonBackgroundColor = TypeAdapters.STRING.read(reader);
        return;
      case "thumbnailURL":
        miniGameFeedCardItemBean.thumbnailURL = TypeAdapters.STRING.read(reader);
        return;
      case "coverURL":
        miniGameFeedCardItemBean.coverURL = TypeAdapters.STRING.read(reader);
        return;
      case "id":
        miniGameFeedCardItemBean.id = TypeAdapters.STRING.read(reader);
        return;
      case "type":
        miniGameFeedCardItemBean.type = TypeAdapters.STRING.read(reader);
        return;
      case "title":
        miniGameFeedCardItemBean.title = TypeAdapters.STRING.read(reader);
        return;
      case "gameCenterScheme":
        miniGameFeedCardItemBean.gameCenterScheme = TypeAdapters.STRING.read(reader);
        return;
      case "coverActionScheme":
        miniGameFeedCardItemBean.coverActionScheme = TypeAdapters.STRING.read(reader);
        return;
      case "videoHeight":
        miniGameFeedCardItemBean.videoHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, miniGameFeedCardItemBean.videoHeight);
        return;
      case "thumbnailScale":
        // The scale is parsed as a double, so a value such as 1.5 keeps its fraction instead of
        // being truncated.
        miniGameFeedCardItemBean.thumbnailScale = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, miniGameFeedCardItemBean.thumbnailScale);
        return;
      case "statisticsInfo":
        // statisticsInfo is kept as an untyped JsonObject, so its inner keys pass through without
        // any model mapping.
        miniGameFeedCardItemBean.statisticsInfo = KnownTypeAdapters.JSON_OBJECT.read(reader);
        return;
      case "buttonTitleColor":
        miniGameFeedCardItemBean.buttonTitleColor = TypeAdapters.STRING.read(reader);
        return;
      case "subtitleColor":
        miniGameFeedCardItemBean.subtitleColor = TypeAdapters.STRING.read(reader);
        return;
      case "videoURL":
        miniGameFeedCardItemBean.videoURL = TypeAdapters.STRING.read(reader);
        return;
      case "actionScheme":
        miniGameFeedCardItemBean.actionScheme = TypeAdapters.STRING.read(reader);
        return;
      case "tagBackgroundColor":
        miniGameFeedCardItemBean.tagBackgroundColor = TypeAdapters.STRING.read(reader);
        return;
      default:
        if (handler != null) {
          handler.handleUnknownField(str, reader);
          return;
        } 
        // Without a handler, unrecognised keys are skipped, which keeps the reader aligned for the
        // next name and leaves the item unchanged.
        reader.skipValue();
        return;
    } 
  }
  
  @Override
  public void write(JsonWriter writer, Object object) throws IOException {
    // A null item serialises as JSON null instead of an empty object.
    MiniGameFeedCardItemBean bean = (MiniGameFeedCardItemBean) object;
    if (bean == null) {
      writer.nullValue();
      return;
    } 
    // Keys are written in an order different from the parse switch; this is harmless because
    // reading matches by name, not by position.
    writer.beginObject();
    writer.name("type");
    String str = bean.type;
    if (str != null) {
      // Every string field follows this pattern: a null field writes an explicit JSON null, so the
      // key is never dropped from the output.
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("id");
    str = bean.id;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("videoURL");
    str = bean.videoURL;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("videoWidth");
    // The two ints and the double are written unconditionally, since primitive fields cannot be
    // null.
    writer.value(bean.videoWidth);
    writer.name("videoHeight");
    writer.value(bean.videoHeight);
    writer.name("thumbnailScale");
    // JsonWriter rejects a NaN or infinite double unless it is lenient, so such a scale makes the
    // whole write fail with an exception.
    writer.value(bean.thumbnailScale);
    writer.name("coverURL");
    str = bean.coverURL;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("thumbnailURL");
    str = bean.thumbnailURL;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("title");
    str = bean.title;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("gameId");
    str = bean.gameId;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("titleColor");
    str = bean.titleColor;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("subtitle");
    str = bean.subtitle;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("subtitleColor");
    str = bean.subtitleColor;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("tagText");
    str = bean.tagText;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("tagColor");
    str = bean.tagColor;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("tagBackgroundColor");
    str = bean.tagBackgroundColor;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("buttonTitle");
    str = bean.buttonTitle;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("buttonTitleColor");
    str = bean.buttonTitleColor;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("buttonBackgroundColor");
    str = bean.buttonBackgroundColor;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("coverActionScheme");
    str = bean.coverActionScheme;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("actionScheme");
    str = bean.actionScheme;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("gameCenterScheme");
    str = bean.gameCenterScheme;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("statisticsInfo");
    // The statistics object goes back through the JsonObject adapter, reproducing whatever
    // structure was parsed into it.
    JsonObject statisticsInfo = bean.statisticsInfo;
    if (statisticsInfo != null) {
      KnownTypeAdapters.JSON_OBJECT.write(writer, statisticsInfo);
    } else {
      writer.nullValue();
    } 
    writer.endObject();
  }
}
