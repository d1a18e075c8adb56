/*
 * Converts an EncodeConfigResponse to and from JSON by handing each of its nine config fields to a
 * per-type Gson adapter. The constructor fetches those adapters from the supplied Gson once and
 * keeps them in final fields. write emits the whole object, while each parseToBean call decodes
 * one name/value pair into an instance that createModel supplies. playerConfig alone skips the
 * typed adapters and is kept as a raw JsonObject.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class EncodeConfigResponse$TypeAdapter
    extends StagTypeAdapter {
  public final TypeAdapter<CameraConfig> cameraConfigAdapter;

  public final TypeAdapter<DecodeConfig> decodeConfigAdapter;

  public final TypeAdapter<EncodeConfig> encodeConfigAdapter;

  public final TypeAdapter<HwEncodeConfig> hwEncodeConfigAdapter;

  public final TypeAdapter<PublishConfig> publishConfigAdapter;

  public final TypeAdapter<PhotoMovieEncodeConfig> photoMovieEncodeConfigAdapter;

  public final TypeAdapter<PhotoMovieTransitionEncodeConfig> photoMovieTransitionConfigAdapter;

  public final TypeAdapter<WatermarkEncodeConfig> watermarkConfigAdapter;

  static {
    TypeToken.get(EncodeConfigResponse.class);
  }

  @Override
  public Object createModel() {
    return new EncodeConfigResponse();
  }

  /**
   * Each adapter comes from gson.getAdapter, so whatever adapter or factory is registered on that
   * Gson for these types handles the nested objects; the generic field types force each token to
   * match its field's class.
   */
  public EncodeConfigResponse$TypeAdapter(Gson gson) {
    cameraConfigAdapter = gson.getAdapter(CameraConfig$TypeAdapter.TYPE_TOKEN);
    encodeConfigAdapter = gson.getAdapter(EncodeConfig$TypeAdapter.TYPE_TOKEN);
    photoMovieEncodeConfigAdapter = gson.getAdapter(PhotoMovieEncodeConfig$TypeAdapter.TYPE_TOKEN);
    photoMovieTransitionConfigAdapter = gson.getAdapter(PhotoMovieTransitionEncodeConfig$TypeAdapter.typeToken);
    decodeConfigAdapter = gson.getAdapter(TypeToken.get(DecodeConfig.class));
    hwEncodeConfigAdapter = gson.getAdapter(HwEncodeConfig$TypeAdapter.hwEncodeConfigType);
    watermarkConfigAdapter = gson.getAdapter(WatermarkEncodeConfig$TypeAdapter.TYPE_TOKEN);
    publishConfigAdapter = gson.getAdapter(PublishConfig$TypeAdapter.typeToken);
  }

  @Override
  public void write(JsonWriter hd_jsonWriter, Object _value) throws IOException {
    EncodeConfigResponse _om = (EncodeConfigResponse)_value;
    // A null response is written as JSON null rather than as an empty object.
    if (_om == null) {
      hd_jsonWriter.nullValue();
      return;
    }
    // All nine keys are always written, with an explicit JSON null for null fields, so output has
    // a fixed key set in this order: cameraConfig, encodeConfig, photoMovieEncodeConfig,
    // photoMovieTransitionConfig, decodeConfig, hwEncodeConfig, watermarkConfig, playerConfig,
    // publishConfig.
    hd_jsonWriter.beginObject();
    hd_jsonWriter.name("cameraConfig");
    if (_om.mCameraConfig != null) {
      cameraConfigAdapter.write(hd_jsonWriter, _om.mCameraConfig);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.name("encodeConfig");
    if (_om.mEncodeConfig != null) {
      encodeConfigAdapter.write(hd_jsonWriter, _om.mEncodeConfig);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.name("photoMovieEncodeConfig");
    if (_om.mPhotoMovieEncodeConfig != null) {
      photoMovieEncodeConfigAdapter.write(hd_jsonWriter, _om.mPhotoMovieEncodeConfig);
    } else {
      hd_jsonWriter.nullValue();
    }
    // This JSON key differs from the field name, as watermarkConfig does; renaming it means
    // changing the matching case in parseToBean too, or the value falls into the unknown-field
    // path.
    hd_jsonWriter.name("photoMovieTransitionConfig");
    if (_om.mPhotoMovieTransitionEncodeConfig != null) {
      photoMovieTransitionConfigAdapter.write(hd_jsonWriter, _om.mPhotoMovieTransitionEncodeConfig);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.name("decodeConfig");
    if (_om.mDecodeConfig != null) {
      decodeConfigAdapter.write(hd_jsonWriter, _om.mDecodeConfig);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.name("hwEncodeConfig");
    if (_om.mHwEncodeConfig != null) {
      hwEncodeConfigAdapter.write(hd_jsonWriter, _om.mHwEncodeConfig);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.name("watermarkConfig");
    if (_om.mWatermarkEncodeConfig != null) {
      watermarkConfigAdapter.write(hd_jsonWriter, _om.mWatermarkEncodeConfig);
    } else {
      hd_jsonWriter.nullValue();
    }
    // playerConfig is written as a raw JsonObject, so its contents are not checked against any
    // model type.
    hd_jsonWriter.name("playerConfig");
    if (_om.mPlayerConfig != null) {
      KnownTypeAdapters.JSON_OBJECT.write(hd_jsonWriter, _om.mPlayerConfig);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.name("publishConfig");
    if (_om.mPublishConfig != null) {
      publishConfigAdapter.write(hd_jsonWriter, _om.mPublishConfig);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.endObject();
  }

  @Override
  public void parseToBean(JsonReader hd_jsonReader2, Object _value, StagTypeAdapter.UnknownFieldHandler suffix) throws IOException {
    EncodeConfigResponse _om = (EncodeConfigResponse)_value;
    // Each call consumes exactly one name and its value, so the reader must sit inside an object
    // just before a name.
    String name = hd_jsonReader2.nextName();
    // A non-null handler sees every name first; when interceptField returns true, no field on the
    // object is set.
    if(suffix != null && suffix.interceptField(name, hd_jsonReader2)) {
      return;
    }
    switch(name) {
      case "cameraConfig":{
        CameraConfig mCameraConfigNewValue = cameraConfigAdapter.read(hd_jsonReader2);
        _om.mCameraConfig = mCameraConfigNewValue;
        break;
      }
      case "encodeConfig":{
        EncodeConfig mEncodeConfigNewValue = encodeConfigAdapter.read(hd_jsonReader2);
        _om.mEncodeConfig = mEncodeConfigNewValue;
        break;
      }
      case "photoMovieEncodeConfig":{
        PhotoMovieEncodeConfig mPhotoMovieEncodeConfigNewValue = photoMovieEncodeConfigAdapter.read(hd_jsonReader2);
        _om.mPhotoMovieEncodeConfig = mPhotoMovieEncodeConfigNewValue;
        break;
      }
      case "photoMovieTransitionConfig":{
        PhotoMovieTransitionEncodeConfig mPhotoMovieTransitionEncodeConfigNewValue = photoMovieTransitionConfigAdapter.read(hd_jsonReader2);
        _om.mPhotoMovieTransitionEncodeConfig = mPhotoMovieTransitionEncodeConfigNewValue;
        break;
      }
      case "decodeConfig":{
        DecodeConfig mDecodeConfigNewValue = decodeConfigAdapter.read(hd_jsonReader2);
        _om.mDecodeConfig = mDecodeConfigNewValue;
        break;
      }
      case "hwEncodeConfig":{
        HwEncodeConfig mHwEncodeConfigNewValue = hwEncodeConfigAdapter.read(hd_jsonReader2);
        _om.mHwEncodeConfig = mHwEncodeConfigNewValue;
        break;
      }
      case "watermarkConfig":{
        WatermarkEncodeConfig mWatermarkEncodeConfigNewValue = watermarkConfigAdapter.read(hd_jsonReader2);
        _om.mWatermarkEncodeConfig = mWatermarkEncodeConfigNewValue;
        break;
      }
      case "playerConfig":{
        com.google.gson.JsonObject mPlayerConfigNewValue = KnownTypeAdapters.JSON_OBJECT.read(hd_jsonReader2);
        _om.mPlayerConfig = mPlayerConfigNewValue;
        break;
      }
      case "publishConfig":{
        PublishConfig mPublishConfigNewValue = publishConfigAdapter.read(hd_jsonReader2);
        _om.mPublishConfig = mPublishConfigNewValue;
        break;
      }
      // Unrecognised names still need their value consumed, by the handler or by skipValue, or the
      // next nextName call would meet a value where a name is expected.
      default: {
        if (suffix != null) {
          suffix.handleUnknownField(name, hd_jsonReader2);
        } else {
          hd_jsonReader2.skipValue();
        }
      }
    }
  }
}
