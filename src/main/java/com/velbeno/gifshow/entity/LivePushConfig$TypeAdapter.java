/*
 * Converts LivePushConfig to and from JSON for the Stag framework. The constructor resolves Gson
 * adapters for the two object-valued fields once, and write emits all three properties.
 * parseToBean fills a model one property per call, and createModel returns a fresh instance with
 * default values.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class LivePushConfig$TypeAdapter extends StagTypeAdapter {

  public final TypeAdapter<MuteConfig> muteConfigAdapter;

  public final TypeAdapter<ResourceRunComparator> announcementConfigAdapter;

    public static final TypeToken<LivePushConfig> typeToken = TypeToken.get(LivePushConfig.class);

  /**
   * Both adapters come from the Gson passed in, so whatever that Gson has registered for these
   * types is used for the nested objects.
   */
  public LivePushConfig$TypeAdapter(Gson gson) {
    this.announcementConfigAdapter = gson.getAdapter(TypeToken.get(ResourceRunComparator.class));
    this.muteConfigAdapter = gson.getAdapter(MuteConfig$TypeAdapter.TYPE_TOKEN);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter out, Object value) throws IOException {
    LivePushConfig model = (LivePushConfig) value;
    if (model == null) {
      out.nullValue();
      return;
    }
    // A null nested config is written as an explicit JSON null rather than left out, while
    // enableWishList, being a primitive, is always written.
    out.beginObject();
    out.name("liveAnnouncementConfig");
    ResourceRunComparator inner = model.mAnnouncementConfig;
    if (inner != null) {
      this.announcementConfigAdapter.write(out, inner);
    } else {
      out.nullValue();
    }
    out.name("enableWishList");
    out.value(model.enableWishList);
    out.name("silenceConfig");
    MuteConfig inner1 = model.muteConfig;
    if (inner1 != null) {
      this.muteConfigAdapter.write(out, inner1);
    } else {
      out.nullValue();
    }
    out.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void parseToBean(JsonReader in, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    LivePushConfig model = (LivePushConfig) value;
    // Each call consumes one property name and its value, so it has to run once per property while
    // the reader is positioned inside the object.
    String key = in.nextName();
    // A handler that returns true from interceptField has taken over this property, so nothing
    // more is read here.
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(key, in)) {
      return;
    }
    switch (key) {
      case "liveAnnouncementConfig": {
        model.mAnnouncementConfig = announcementConfigAdapter.read(in);
        break;
      }
      case "silenceConfig": {
        model.muteConfig = muteConfigAdapter.read(in);
        break;
      }
      case "enableWishList": {
        model.enableWishList = app.util7.BooleanAdapter.readBoolean(in, model.enableWishList);
        break;
      }
      default: {
        // An unrecognized key still has its value consumed, by the handler or by skipValue, so the
        // reader ends at the next name.
        if(unknownFieldHandler != null){
          unknownFieldHandler.handleUnknownField(key, in);
        } else {
        	in.skipValue();
         }
        break;
      }
    }
  }

  @Override
  public Object createModel() {
    return new LivePushConfig();
  }
}
