/*
 * Converts GuideBubbleConfig models to and from JSON for Gson, building on the stag base adapter.
 * The constructor looks up the CDNUrl and Action adapters from the Gson instance once, and both
 * directions reuse them. write emits every field under a fixed JSON key in a fixed order, while
 * parseToBean fills a single field of a model made by createModel on each call. Several JSON keys
 * differ from the Java field names, for example "bubbleType" maps to type, "showPeriodTime" to
 * duration and "fansCount" to fans, so a rename must be made in both write and parseToBean.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.common.Action;
import com.velbeno.gifshow.model.Action$TypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;
import app.util7.BooleanAdapter;
import app.response.CameraIconGuideArrayFactoryEight;
import app.response.CameraIconGuideArrayFactoryFive;
import app.response.CameraIconGuideArrayFactoryFour;
import app.response.CameraIconGuideArrayFactoryOne;
import app.response.CameraIconGuideArrayFactorySeven;
import app.response.CameraIconGuideArrayFactorySix;
import app.response.CameraIconGuideArrayFactoryThree;
import app.response.CameraIconGuideArrayFactoryTwo;
import app.response.GuideBubbleConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CameraIconGuide$TypeAdapter extends StagTypeAdapter {
  
  /**
   * Token for GuideBubbleConfig, the model type that write, createModel and parseToBean handle.
   */
  public static final TypeToken<GuideBubbleConfig> TYPE_TOKEN = TypeToken.get(GuideBubbleConfig.class);
  
  public final TypeAdapter<CDNUrl> cdnUrlAdapter;
  
  public final TypeAdapter<Action> actionAdapter;
  
  /**
   * The nested adapters are fetched once per instance and kept in fields, so no Gson lookup is
   * needed for each value or each array element.
   */
  public CameraIconGuide$TypeAdapter(Gson paramGson) {
    this.cdnUrlAdapter = paramGson.getAdapter(CDNUrl$TypeAdapter.typeToken);
    this.actionAdapter = paramGson.getAdapter(Action$TypeAdapter.typeToken);
  }
  
  @Override
  public void write(JsonWriter paramJsonWriter, Object paramObject) throws IOException {
    // The cast throws ClassCastException if anything other than a GuideBubbleConfig is passed in.
    GuideBubbleConfig paramGuideBubbleConfig = (GuideBubbleConfig) paramObject;
    // A null model becomes a JSON null rather than an empty object.
    if (paramGuideBubbleConfig == null) {
      paramJsonWriter.nullValue();
    } else {
      paramJsonWriter.beginObject();
      paramJsonWriter.name("id");
      // Nullable fields still get their key, with an explicit null value, so every written object
      // carries all seventeen keys.
      if (paramGuideBubbleConfig.id != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramGuideBubbleConfig.id);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("bubbleType");
      if (paramGuideBubbleConfig.type != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramGuideBubbleConfig.type);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("priority");
      // Primitive fields have no null case and are always written as their current number, for
      // example 0 on a fresh model.
      paramJsonWriter.value(paramGuideBubbleConfig.priority);
      paramJsonWriter.name("guideDesc");
      if (paramGuideBubbleConfig.desc != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramGuideBubbleConfig.desc);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("guideTopImage");
      // Each image field gets a new ArrayTypeAdapter that wraps the shared CDNUrl adapter; every
      // field uses its own factory class, here CameraIconGuideArrayFactoryOne, and parseToBean
      // uses a different factory for the same key.
      if (paramGuideBubbleConfig.topImage != null) {
        (new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new CameraIconGuideArrayFactoryOne(this))).write(paramJsonWriter, paramGuideBubbleConfig.topImage);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("guideBottomImage");
      if (paramGuideBubbleConfig.bottomImage != null) {
        (new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new CameraIconGuideArrayFactoryTwo(this))).write(paramJsonWriter, paramGuideBubbleConfig.bottomImage);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("iconImage");
      if (paramGuideBubbleConfig.iconImage != null) {
        (new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new CameraIconGuideArrayFactoryThree(this))).write(paramJsonWriter, paramGuideBubbleConfig.iconImage);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("backGroundColor");
      if (paramGuideBubbleConfig.bgColor != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramGuideBubbleConfig.bgColor);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("textColor");
      if (paramGuideBubbleConfig.textColor != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramGuideBubbleConfig.textColor);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("showPeriodTime");
      // The Java field duration goes out under the key "showPeriodTime", which parseToBean reads
      // back into duration.
      paramJsonWriter.value(paramGuideBubbleConfig.duration);
      paramJsonWriter.name("bubbleAction");
      if (paramGuideBubbleConfig.action != null) {
        // The Action object is nested as whatever JSON the Gson-supplied Action adapter produces.
        this.actionAdapter.write(paramJsonWriter, paramGuideBubbleConfig.action);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("fansCount");
      paramJsonWriter.value(paramGuideBubbleConfig.fans);
      paramJsonWriter.name("likeCount");
      paramJsonWriter.value(paramGuideBubbleConfig.like);
      paramJsonWriter.name("layoutType");
      paramJsonWriter.value(paramGuideBubbleConfig.layoutType);
      paramJsonWriter.name("entranceUseScheme");
      // Written as a JSON boolean; parseToBean reads it back through BooleanAdapter rather than a
      // Gson adapter.
      paramJsonWriter.value(paramGuideBubbleConfig.entranceUseScheme);
      paramJsonWriter.name("pendantImage");
      if (paramGuideBubbleConfig.pendantImage != null) {
        (new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new CameraIconGuideArrayFactoryFour(this))).write(paramJsonWriter, paramGuideBubbleConfig.pendantImage);
      } else {
        paramJsonWriter.nullValue();
      } 
      // Closes the object opened by beginObject; both calls must stay paired or the writer rejects
      // later output.
      paramJsonWriter.endObject();
    } 
  }
  
  @Override
  public Object createModel() {
    // The fresh model supplies the starting values that the primitive reads in parseToBean receive
    // as their current values.
    return new GuideBubbleConfig();
  }
  
  @Override
  public void parseToBean(JsonReader paramJsonReader2, Object paramObject, StagTypeAdapter.UnknownFieldHandler paramUnknownFieldHandler) throws IOException {
    GuideBubbleConfig paramGuideBubbleConfig = (GuideBubbleConfig) paramObject;
    // Handles exactly one name and its value per call, so the reader must sit on a property name
    // inside an object when this is called.
    String str = paramJsonReader2.nextName();
    // The handler gets the first look at each name; if interceptField returns true, the switch is
    // skipped and that field is not assigned here.
    if (paramUnknownFieldHandler == null || !paramUnknownFieldHandler.interceptField(str, paramJsonReader2))
      switch (str) {
        case "id":
          // A string field is replaced outright by whatever the STRING adapter returns for the
          // value.
          paramGuideBubbleConfig.id = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "bubbleType":
          paramGuideBubbleConfig.type = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "priority":
          // The field's current value is passed along with the reader, so the helper has the
          // model's existing priority, 0 on a fresh model, available as its result.
          paramGuideBubbleConfig.priority = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(paramJsonReader2, paramGuideBubbleConfig.priority);
          break;
        case "guideDesc":
          paramGuideBubbleConfig.desc = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "guideTopImage":
          // The read side builds the CDNUrl[] through the same shared element adapter, using
          // CameraIconGuideArrayFactoryFive.
          paramGuideBubbleConfig.topImage = (new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new CameraIconGuideArrayFactoryFive(this))).read(paramJsonReader2);
          break;
        case "guideBottomImage":
          paramGuideBubbleConfig.bottomImage = (new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new CameraIconGuideArrayFactorySix(this))).read(paramJsonReader2);
          break;
        case "iconImage":
          paramGuideBubbleConfig.iconImage = (new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new CameraIconGuideArrayFactorySeven(this))).read(paramJsonReader2);
          break;
        case "backGroundColor":
          paramGuideBubbleConfig.bgColor = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "textColor":
          paramGuideBubbleConfig.textColor = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "showPeriodTime":
          paramGuideBubbleConfig.duration = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(paramJsonReader2, paramGuideBubbleConfig.duration);
          break;
        case "bubbleAction":
          // Nested action JSON is parsed entirely by the Action adapter from the constructor.
          paramGuideBubbleConfig.action = this.actionAdapter.read(paramJsonReader2);
          break;
        case "fansCount":
          paramGuideBubbleConfig.fans = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(paramJsonReader2, paramGuideBubbleConfig.fans);
          break;
        case "likeCount":
          paramGuideBubbleConfig.like = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(paramJsonReader2, paramGuideBubbleConfig.like);
          break;
        case "layoutType":
          paramGuideBubbleConfig.layoutType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(paramJsonReader2, paramGuideBubbleConfig.layoutType);
          break;
        case "entranceUseScheme":
          // Like the int fields, the existing boolean is handed to the helper together with the
          // reader.
          paramGuideBubbleConfig.entranceUseScheme = BooleanAdapter.readBoolean(paramJsonReader2, paramGuideBubbleConfig.entranceUseScheme);
          break;
        case "pendantImage":
          paramGuideBubbleConfig.pendantImage = (new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(this.cdnUrlAdapter, new CameraIconGuideArrayFactoryEight(this))).read(paramJsonReader2);
          break;
        // Keys not listed above go to the unknown-field handler when one is given, so it can keep
        // or inspect them.
        default:
          if (paramUnknownFieldHandler != null) {
            paramUnknownFieldHandler.handleUnknownField(str, paramJsonReader2);
          } else {
            // Without a handler the value must still be consumed; otherwise the reader would stay
            // on the value and the next call to nextName would fail.
            paramJsonReader2.skipValue();
          } 
          break;
      }  
  }
}
