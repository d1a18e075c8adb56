/*
 * Reads and writes the trigger scene object, whose only mapped key is insertIntervalNum.
 * parseToBean handles one name per call, and write emits that single key inside an object, or JSON
 * null for a null scene.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class MiniGameFeedCardTriggerScene$TypeAdapter extends StagTypeAdapter {
  /**
   * Public token that the config adapter passes to Gson when fetching the trigger scene adapter.
   */
  public static final TypeToken<MiniGameFeedCardTriggerScene> TYPE_TOKEN = TypeToken.get(MiniGameFeedCardTriggerScene.class);
  
  public MiniGameFeedCardTriggerScene$TypeAdapter(Gson gson) {}
  
  @Override
  public Object createModel() {
    return new MiniGameFeedCardTriggerScene();
  }
  
  @Override
  public void parseToBean(JsonReader reader, Object object, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    MiniGameFeedCardTriggerScene miniGameFeedCardTriggerScene = (MiniGameFeedCardTriggerScene) object;
    String str = reader.nextName();
    if (handler != null && handler.interceptField(str, reader))
      return; 
    // With only one known key an if replaces a switch: any other name goes to the handler or is
    // skipped, so for keys insertIntervalNum and x only the first changes the model.
    if (!str.equals("insertIntervalNum")) {
      if (handler != null) {
        handler.handleUnknownField(str, reader);
        return;
      } 
      reader.skipValue();
      return;
    } 
    miniGameFeedCardTriggerScene.insertIntervalNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, miniGameFeedCardTriggerScene.insertIntervalNum);
  }
  
  @Override
  public void write(JsonWriter writer, Object object) throws IOException {
    MiniGameFeedCardTriggerScene scene = (MiniGameFeedCardTriggerScene) object;
    if (scene == null) {
      writer.nullValue();
      return;
    } 
    writer.beginObject();
    writer.name("insertIntervalNum");
    writer.value(scene.insertIntervalNum);
    writer.endObject();
  }
}
