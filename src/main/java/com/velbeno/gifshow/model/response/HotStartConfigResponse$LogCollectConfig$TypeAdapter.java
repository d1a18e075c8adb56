/*
 * Converts the log collection config to and from JSON with a single key, "logPolicy", whose value
 * is handled by whatever adapter Gson supplies for LogPolicyHolder. The constructor fetches that
 * adapter once, and parseToBean and write both use it. parseToBean consumes one name and value per
 * call into a bean from createModel, and write emits the object, sending a null policy through
 * writer.nullValue().
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import app.api2.LogPolicyHolder;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class HotStartConfigResponse$LogCollectConfig$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<HotStartConfigResponse.LogCollectConfig> modelToken = TypeToken.get(HotStartConfigResponse.LogCollectConfig.class);

  public final TypeAdapter<LogPolicyHolder> logPolicyAdapter;

  public HotStartConfigResponse$LogCollectConfig$TypeAdapter(Gson gson) {

    // Looked up from the Gson instance passed in, so the nested format follows whatever adapter
    // that instance holds for LogPolicyHolder.
    logPolicyAdapter = gson.getAdapter(TypeToken.get(LogPolicyHolder.class));

  }

  @Override
  @SuppressWarnings("unchecked")
  public void parseToBean(JsonReader reader, Object model,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    HotStartConfigResponse.LogCollectConfig bean = (HotStartConfigResponse.LogCollectConfig) model;

    String hash = reader.nextName();

    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(hash, reader)) {
      switch (hash) {
        // The JSON key "logPolicy" fills the field mLogPolicy, and write uses the same key, so
        // changing only one side breaks round trips.
        case "logPolicy": {
          try {
            bean.mLogPolicy = logPolicyAdapter.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        default: {
          // 未知字段
          if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(hash, reader);
          } else {
            reader.skipValue();
          }
        }
      }
    }
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    HotStartConfigResponse.LogCollectConfig bean = (HotStartConfigResponse.LogCollectConfig) model;
    
    if (bean == null) {
      writer.nullValue();
      return;
    }
    
    writer.beginObject();

    writer.name("logPolicy");
    LogPolicyHolder propertyMLogPolicy = bean.mLogPolicy;
    if (propertyMLogPolicy != null) {
      logPolicyAdapter.write(writer, propertyMLogPolicy);
    }
    else {
      writer.nullValue();
    }

    writer.endObject();
    
  }

  @Override
  public Object createModel() {
    return new HotStartConfigResponse.LogCollectConfig();
  }
}
