/*
 * Converts LiveRoomConfig to and from JSON for the Stag framework. The constructor builds one
 * adapter per non-primitive field, wrapping element adapters in Stag list adapters for the four
 * list fields. write then emits all six properties in a fixed order, and parseToBean assigns one
 * property per call by matching its key. createModel returns a fresh LiveRoomConfig whose field
 * initializers supply the starting values that parsing overwrites.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.LiveGiftBannerConfig;
import com.velbeno.gifshow.model.LiveGiftBannerConfig$TypeAdapter;
import com.velbeno.gifshow.model.LiveRechargeBannerConfig;
import com.velbeno.gifshow.model.LiveRechargeBannerConfig$TypeAdapter;

import java.util.List;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class LiveRoomConfig$TypeAdapter extends StagTypeAdapter {

  public final TypeAdapter<List<liveconfig.LiveCustomCommentConfig>> customCommentConfigAdapter;

  public final TypeAdapter<List<LiveGiftBannerConfig>> giftBannerConfigAdapter;

  public final TypeAdapter<List<LiveRechargeBannerConfig>> rechargeBannerConfigAdapter;

  public final TypeAdapter<List<String>> pendantBlackListAdapter;

  public final TypeAdapter<liveconfig.LiveChatGuideConfig> chatGuideConfigAdapter;

    public final static TypeToken<LiveRoomConfig> typeToken = TypeToken.get(LiveRoomConfig.class);

  /**
   * Element adapters come from the given Gson, so any registrations for those element types apply
   * inside the lists. The string list instead uses Gson's built-in STRING adapter directly, with
   * no Gson lookup.
   */
  public LiveRoomConfig$TypeAdapter(Gson gson) {
    TypeToken<liveconfig.LiveCustomCommentConfig> customCommentConfigTypeToken = TypeToken.get(liveconfig.LiveCustomCommentConfig.class);
    TypeToken<liveconfig.LiveChatGuideConfig> chatGuideConfigTypeToken = TypeToken.get(liveconfig.LiveChatGuideConfig.class);
    TypeAdapter<liveconfig.LiveCustomCommentConfig> adapterCustomComment = gson.getAdapter(customCommentConfigTypeToken);
    customCommentConfigAdapter = new KnownTypeAdapters.ListTypeAdapter<>(adapterCustomComment, new KnownTypeAdapters.ListInstantiator<>());
    TypeAdapter<LiveGiftBannerConfig> adapterGiftBanner = gson.getAdapter(LiveGiftBannerConfig$TypeAdapter.TYPE_TOKEN);
    giftBannerConfigAdapter = new KnownTypeAdapters.ListTypeAdapter<>(adapterGiftBanner, new KnownTypeAdapters.ListInstantiator<>());
    TypeAdapter<LiveRechargeBannerConfig> adapterRechargeBanner = gson.getAdapter(LiveRechargeBannerConfig$TypeAdapter.typeToken);
    this.rechargeBannerConfigAdapter = new KnownTypeAdapters.ListTypeAdapter<>(adapterRechargeBanner, new KnownTypeAdapters.ListInstantiator<>());
    this.pendantBlackListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
    this.chatGuideConfigAdapter = gson.getAdapter(chatGuideConfigTypeToken);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter out, Object value) throws IOException {
    LiveRoomConfig model = (LiveRoomConfig) value;
    if (model == null) {
      out.nullValue();
      return;
    }
    // Every property is written even when empty: a null list or object becomes an explicit JSON
    // null, and silenceDuration is always written because it is a primitive int.
    out.beginObject();
    out.name("customCommentConfig");
    List<liveconfig.LiveCustomCommentConfig> inner = model.mCustomCommentConfig;
    if (inner != null) {
      this.customCommentConfigAdapter.write(out, inner);
    } else {
      out.nullValue();
    }
    out.name("giftBannerConfig");
    List<LiveGiftBannerConfig> inner1 = model.mGiftBannerConfig;
    if (inner1 != null) {
      this.giftBannerConfigAdapter.write(out, inner1);
    } else {
      out.nullValue();
    }
    out.name("rechargeBannerConfig");
    List<LiveRechargeBannerConfig> inner2 = model.mRechargeBannerConfig;
    if (inner2 != null) {
      this.rechargeBannerConfigAdapter.write(out, inner2);
    } else {
      out.nullValue();
    }
    out.name("pendantBlackList");
    List<String> inner3 = model.mPendantBlackList;
    if (inner3 != null) {
      this.pendantBlackListAdapter.write(out, inner3);
    } else {
      out.nullValue();
    }
    out.name("chatGuideConfig");
    liveconfig.LiveChatGuideConfig inner4 = model.mChatGuideConfig;
    if (inner4 != null) {
      this.chatGuideConfigAdapter.write(out, inner4);
    } else {
      out.nullValue();
    }
    out.name("silenceDuration");
    out.value(model.mMuteDuration);
    out.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void parseToBean(JsonReader in, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    LiveRoomConfig model = (LiveRoomConfig) value;
    // One call handles one property, reading its name and then consuming exactly that property's
    // value. The reader must therefore already be inside the object, and the method must run once
    // per key.
    String key = in.nextName();
    // When interceptField returns true the handler owns this property, and its value is not read
    // here.
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(key, in)) {
      return;
    }
    switch (key) {
      case "customCommentConfig": {
        // If a key appears twice the last value wins, because each case simply assigns. A present
        // list key also replaces the empty ArrayList the model started with.
        model.mCustomCommentConfig = customCommentConfigAdapter.read(in);
        break;
      }
      case "giftBannerConfig": {
        model.mGiftBannerConfig = giftBannerConfigAdapter.read(in);
        break;
      }
      case "rechargeBannerConfig": {
        model.mRechargeBannerConfig = rechargeBannerConfigAdapter.read(in);
        break;
      }
      case "pendantBlackList": {
        model.mPendantBlackList = pendantBlackListAdapter.read(in);
        break;
      }
      case "chatGuideConfig": {
        model.mChatGuideConfig = chatGuideConfigAdapter.read(in);
        break;
      }
      case "silenceDuration": {
        // The current field value is passed as the second argument to the int reader; it is 5
        // unless set earlier in this parse.
        model.mMuteDuration = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.mMuteDuration);
        break;
      }
      default: {
        // An unknown key is either handed to the handler or skipped, so its value is consumed and
        // the next nextName call lands on the following key.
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
    return new LiveRoomConfig();
  }
}
