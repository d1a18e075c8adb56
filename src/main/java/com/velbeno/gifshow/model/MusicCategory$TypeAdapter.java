/*
 * Maps a music category to and from a JSON object with keys id, name, type and channels. The
 * constructor obtains the Channel adapter from Gson by its token and wraps it in a list adapter
 * that fills ArrayLists, which both directions use for channels. parseToBean consumes one name and
 * value per call; write always emits all four keys, with JSON null for a missing string or list.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.Channel;
import com.velbeno.gifshow.entity.Channel$TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;

public final class MusicCategory$TypeAdapter extends StagTypeAdapter {
  public final TypeAdapter<ArrayList<Channel>> channelsAdapter;
  
  static {
    TypeToken.get(MusicCategory.class);
  }
  
  public MusicCategory$TypeAdapter(Gson gson) {
    TypeAdapter<Channel> typeAdapter = gson.getAdapter(Channel$TypeAdapter.TYPE_TOKEN);
    this.channelsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(typeAdapter, new KnownTypeAdapters.ArrayListInstantiator<>());
  }
  
  @Override
  public Object createModel() {
    return new MusicCategory();
  }
  
  @Override
  public void parseToBean(JsonReader reader, Object object, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    MusicCategory musicCategory = (MusicCategory) object;
    String str = reader.nextName();
    // An intercepting handler reads the value itself, so nothing more is consumed here.
    if (handler != null && handler.interceptField(str, reader))
      return; 
    switch (str) {
      case "id":
        // The id is a long, so a value beyond the int range such as 3000000000 still fits.
        musicCategory.mId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, musicCategory.mId);
        return;
      case "name":
        musicCategory.mName = TypeAdapters.STRING.read(reader);
        return;
      case "type":
        // type stays a plain string here; it is not converted through MusicType.
        musicCategory.mType = TypeAdapters.STRING.read(reader);
        return;
      case "channels":
        musicCategory.mChannels = this.channelsAdapter.read(reader);
        return;
      default:
        if (handler != null) {
          handler.handleUnknownField(str, reader);
          return;
        } 
        // Unknown keys are skipped when no handler is given, leaving the model untouched.
        reader.skipValue();
        return;
    } 
  }
  
  @Override
  public void write(JsonWriter writer, Object object) throws IOException {
    MusicCategory musicCategory = (MusicCategory) object;
    if (musicCategory == null) {
      writer.nullValue();
      return;
    } 
    writer.beginObject();
    writer.name("id");
    // The id is written as a JSON number on every call, since a primitive field cannot be null.
    writer.value(musicCategory.mId);
    writer.name("name");
    String str = musicCategory.mName;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("type");
    str = musicCategory.mType;
    if (str != null) {
      TypeAdapters.STRING.write(writer, str);
    } else {
      writer.nullValue();
    } 
    writer.name("channels");
    ArrayList<Channel> arrayList = musicCategory.mChannels;
    if (arrayList != null) {
      this.channelsAdapter.write(writer, arrayList);
    } else {
      writer.nullValue();
    } 
    writer.endObject();
  }
}
