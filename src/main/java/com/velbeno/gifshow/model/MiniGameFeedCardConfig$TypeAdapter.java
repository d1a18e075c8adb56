/*
 * Converts the mini-game feed card configuration to and from a JSON object with the keys enable,
 * globalFrequency, triggerScene and gameFeedCardData. The constructor fetches the trigger scene
 * adapter from Gson and wraps the card bean adapter in a list adapter, and both parseToBean and
 * write hand nested values to these two fields. parseToBean consumes exactly one name and its
 * value per call, so the caller must already be inside an object, supply a model from createModel
 * and repeat the call for every entry.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import app.util7.BooleanAdapter;
import feed.MiniGameFeedCardBean;

import java.io.IOException;
import java.util.ArrayList;

public final class MiniGameFeedCardConfig$TypeAdapter extends StagTypeAdapter {
  public final TypeAdapter<ArrayList<MiniGameFeedCardBean>> gameFeedCardDataAdapter;
  
  public final TypeAdapter<MiniGameFeedCardTriggerScene> triggerSceneAdapter;
  
  static {
    TypeToken.get(MiniGameFeedCardConfig.class);
  }
  
  public MiniGameFeedCardConfig$TypeAdapter(Gson gson) {
    this.triggerSceneAdapter = gson.getAdapter(MiniGameFeedCardTriggerScene$TypeAdapter.TYPE_TOKEN);
    TypeAdapter<MiniGameFeedCardBean> typeAdapter = gson.getAdapter(TypeToken.get(MiniGameFeedCardBean.class));
    // Each JSON array element goes through the bean adapter and is collected into a new ArrayList,
    // matching the declared field type of gameFeedCardData.
    this.gameFeedCardDataAdapter = new KnownTypeAdapters.ListTypeAdapter<>(typeAdapter, new KnownTypeAdapters.ArrayListInstantiator<>());
  }
  
  @Override
  public Object createModel() {
    return new MiniGameFeedCardConfig();
  }
  
  @Override
  public void parseToBean(JsonReader reader, Object object, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    MiniGameFeedCardConfig config = (MiniGameFeedCardConfig) object;
    String name = reader.nextName();
    // An intercepting handler must consume the value itself, because the method returns here
    // without reading it.
    if (handler != null && handler.interceptField(name, reader))
      return; 
    switch (name) {
      case "enable":
        config.enable = BooleanAdapter.readBoolean(reader, config.enable);
        return;
      case "globalFrequency":
        // The field's current value is passed as the second argument to the stag int reader, as
        // with enable above.
        config.globalFrequency = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.globalFrequency);
        return;
      case "triggerScene":
        config.triggerScene = this.triggerSceneAdapter.read(reader);
        return;
      case "gameFeedCardData":
        config.gameFeedCardData = this.gameFeedCardDataAdapter.read(reader);
        return;
      default:
        if (handler != null) {
          handler.handleUnknownField(name, reader);
          return;
        } 
        // With no handler the value is skipped so the reader stands at the next name, and an
        // unrecognised key leaves the model unchanged.
        reader.skipValue();
        return;
    } 
  }
  
  @Override
  public void write(JsonWriter writer, Object object) throws IOException {
    MiniGameFeedCardConfig config = (MiniGameFeedCardConfig) object;
    if (config == null) {
      writer.nullValue();
      return;
    } 
    // All four keys are always written; the boolean and int go out as they are, and a missing
    // scene or list becomes JSON null rather than being omitted.
    writer.beginObject();
    writer.name("enable");
    writer.value(config.enable);
    writer.name("globalFrequency");
    writer.value(config.globalFrequency);
    writer.name("triggerScene");
    MiniGameFeedCardTriggerScene miniGameFeedCardTriggerScene = config.triggerScene;
    if (miniGameFeedCardTriggerScene != null) {
      this.triggerSceneAdapter.write(writer, miniGameFeedCardTriggerScene);
    } else {
      writer.nullValue();
    } 
    writer.name("gameFeedCardData");
    ArrayList<MiniGameFeedCardBean> arrayList = config.gameFeedCardData;
    if (arrayList != null) {
      this.gameFeedCardDataAdapter.write(writer, arrayList);
    } else {
      writer.nullValue();
    } 
    writer.endObject();
  }
}
