/*
 * Converts a PymkConfig to and from a JSON object through Gson's streaming reader and writer. The
 * constructor resolves a delegate adapter once for each nested type, and write and parseToBean
 * then share those delegates. write emits all twelve keys in a fixed order. parseToBean reads a
 * single property name and assigns the matching field on a model that createModel supplies.
 * Numbers and booleans go straight through JsonWriter.value or the primitive readers, while the
 * popup type, the Facebook-friend config, the button list and the slide-follow config go through
 * the stored delegates.
 */
package com.velbeno.gifshow.model;

import app.model3.PymkConfig;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.response.AppConfig;
import com.velbeno.gifshow.model.response.ColdStartConfigResponse$RequestFacebookFriend$TypeAdapter;

import app.model3.PermissionRequestType;
import app.model3.PymkConfig;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.util7.BooleanAdapter;

/**
 * Stag adapter that writes a PymkConfig as a JSON object and fills one field per
 * parseToBean call. friendPopupType is the one required field in both directions.
 */
public final class PymkConfig$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(PymkConfig.class);
  }

  /**
   * Resolved from Gson once in the constructor; it serves the friendPopupType key in both write
   * and parseToBean.
   */
  public final TypeAdapter<PermissionRequestType> friendPopupAdapter;

  public final TypeAdapter<AppConfig.FacebookFriendSilentConfig> requestFacebookFriendAdapter;

  public final TypeAdapter<List<String>> noLoginShieldAdapter;

  public final TypeAdapter<SlideFollowPymkConfig> followPymkPopupAdapter;

  public PymkConfig$TypeAdapter(Gson gson) {
    this.friendPopupAdapter = gson.getAdapter(TypeToken.get(PermissionRequestType.class));
    this.requestFacebookFriendAdapter = gson.getAdapter(TypeToken.get(AppConfig.FacebookFriendSilentConfig.class));
    // Built here instead of being looked up in Gson: a Stag list adapter that handles each element
    // with Gson's STRING adapter and gets its list from a ListInstantiator.
    this.noLoginShieldAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
    // Uses the static token exposed by SlideFollowPymkConfig$TypeAdapter, so reading it
    // initializes that class if it has not been initialized yet.
    this.followPymkPopupAdapter = gson.getAdapter(SlideFollowPymkConfig$TypeAdapter.typeToken);
  }

  @Override
  public Object createModel() {
    return new PymkConfig();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void write(JsonWriter writer, Object obj) throws IOException {
    PymkConfig model = (PymkConfig) obj;
    // A null model becomes a JSON null instead of an empty object.
    if (model == null) {
      writer.nullValue();
      return;
    }
    // Start
    writer.beginObject();
    // limitFollowCount
    writer.name("limitFollowCount");
    writer.value(model.mLimitFollowCount);
    // limitFanseCount
    writer.name("limitFanseCount");
    writer.value(model.mLimitFanseCount);
    // limitProfilePostCount
    writer.name("limitProfilePostCount");
    writer.value(model.mLimitProfilePostCount);
    // holdoutAbtest
    writer.name("holdoutAbtest");
    writer.value(model.mHoldoutAbtest);
    // friendPopupType
    writer.name("friendPopupType");
    PermissionRequestType friendPopupType = model.mFriendPopupType;
    // When this throws, the key name has already been written, so the object stays open and none
    // of the later keys are emitted.
    if (friendPopupType != null) {
      friendPopupAdapter.write(writer, friendPopupType);
    } else {
      throw new IOException("mFriendPopupType cannot be null");
    }
    // recommendUserV2
    writer.name("recommendUserV2");
    writer.value(model.mRecommendUserV2);
    // followDisplayLimit
    writer.name("followDisplayLimit");
    writer.value(model.mFollowDisplayLimit);
    // followRequestCount
    writer.name("followRequestCount");
    writer.value(model.mFollowRequestCount);
    // requestFacebookFriend
    writer.name("requestFacebookFriend");
    AppConfig.FacebookFriendSilentConfig requestFacebookFriend = model.mRequestFacebookFriend;
    // Optional nested values write an explicit JSON null, so every key appears in the output even
    // when its field is absent.
    if (requestFacebookFriend != null) {
      requestFacebookFriendAdapter.write(writer, requestFacebookFriend);
    } else {
      writer.nullValue();
    }
    // noLoginShieldFaceBookButton
    writer.name("noLoginShieldFaceBookButton");
    List<String> noLoginShieldFaceBookButton = model.noLoginShieldFaceBookButton;
    if (noLoginShieldFaceBookButton != null) {
      noLoginShieldAdapter.write(writer, noLoginShieldFaceBookButton);
    } else {
      writer.nullValue();
    }
    // forUFollowAll
    writer.name("forUFollowAll");
    writer.value(model.mForUFollowAll);
    // followPymkPopup
    writer.name("followPymkPopup");
    SlideFollowPymkConfig followPymkPopup = model.mSlideFollowPymkConfig;
    if (followPymkPopup != null) {
      followPymkPopupAdapter.write(writer, followPymkPopup);
    } else {
      writer.nullValue();
    }
    // End
    writer.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    PymkConfig model = (PymkConfig) obj;
     // Consumes one property name, so the reader must be positioned on a name inside an object.
     String key=reader.nextName();
    // When the handler intercepts the key, it takes over the value, and both the switch and the
    // friendPopupType check below are skipped.
    if (handler == null || !handler.interceptField(key, reader)) {
      switch (key) {
        case "limitFollowCount": {
          // The current field value is passed as the second argument to Stag's primitive int
          // reader.
          model.mLimitFollowCount=KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mLimitFollowCount);
        }
        break;
        case "limitFanseCount": {
          model.mLimitFanseCount=KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mLimitFanseCount);
        }
        break;
        case "limitProfilePostCount": {
          model.mLimitProfilePostCount=KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mLimitProfilePostCount);
        }
        break;
        case "holdoutAbtest": {
          model.mHoldoutAbtest= BooleanAdapter.readBoolean(reader, model.mHoldoutAbtest);
        }
        break;
        case "friendPopupType": {
          // Takes whatever the delegate returns, so a JSON null here leaves mFriendPopupType null,
          // and the check after the switch then throws.
          model.mFriendPopupType=friendPopupAdapter.read(reader);
        }
        break;
        case "recommendUserV2": {
          model.mRecommendUserV2=BooleanAdapter.readBoolean(reader, model.mRecommendUserV2);
        }
        break;
        case "followDisplayLimit": {
          model.mFollowDisplayLimit=KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mFollowDisplayLimit);
        }
        break;
        case "followRequestCount": {
          model.mFollowRequestCount=KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mFollowRequestCount);
        }
        break;
        case "requestFacebookFriend": {
          model.mRequestFacebookFriend=requestFacebookFriendAdapter.read(reader);
        }
        break;
        case "noLoginShieldFaceBookButton": {
          model.noLoginShieldFaceBookButton=noLoginShieldAdapter.read(reader);
        }
        break;
        case "forUFollowAll": {
          model.mForUFollowAll=BooleanAdapter.readBoolean(reader, model.mForUFollowAll);
        }
        break;
        case "followPymkPopup": {
          model.mSlideFollowPymkConfig=followPymkPopupAdapter.read(reader);
        }
        break;
        default: {
          // An unknown key goes to the handler when one is given; otherwise its value is skipped
          // so the reader lands on the next name.
          if (handler != null) {
            handler.handleUnknownField(key, reader);
          } else {
            reader.skipValue();
          }
        }
      }
      // Runs after every key that is not intercepted, not once per object. Example: for
      // {"limitFollowCount":3,"friendPopupType":...} on a new PymkConfig, the first call stores 3
      // and then throws unless that new object already holds an mFriendPopupType.
      PermissionRequestType friendPopupType = model.mFriendPopupType;
      if (friendPopupType != null) {
        return;
      } else {
        throw new IOException("mFriendPopupType cannot be null");
      }
    }
  }
}
