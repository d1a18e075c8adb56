/*
 * Converts HomeMagic objects to and from JSON by hand, one explicit key at a time. The constructor
 * asks Gson once for an adapter for each nested object type, and write and parseToBean reuse those
 * fields; cdnUrlAdapter serves all three CDNUrl array keys. write emits every key in a fixed
 * order, nulls included, while parseToBean consumes exactly one name and its value per call and
 * fills the model passed in. Several JSON keys differ from the Java field names, so renaming a key
 * means changing both methods to match.
 */
package com.velbeno.gifshow.model.product;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.Music;
import com.velbeno.gifshow.entity.Music$TypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;
import com.velbeno.gifshow.model.MagicFaceExtraParams$TypeAdapter;
import com.velbeno.gifshow.model.MagicGuideTips;
import com.velbeno.gifshow.model.MagicGuideTips$TypeAdapter;
import com.velbeno.gifshow.model.PassThroughParams$TypeAdapter;
import com.velbeno.gifshow.model.PassThroughParams;
import com.velbeno.gifshow.model.product.magic.MagicTextItemConfig;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.model3.MagicFaceExtraParams;

import garsabex.CdnUrlArrayAdapter1;
import garsabex.CdnUrlArrayAdapter2;
import garsabex.CdnUrlArrayAdapter3;
import garsabex.CdnUrlArrayAdapter4;
import garsabex.CdnUrlArrayAdapter5;
import garsabex.CdnUrlArrayAdapter6;
import garsabex.LocalizedCdnUrls;

import runtime.RuntimeData;

import app.util7.BooleanAdapter;

public final class HomeMagic$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(HomeMagic.class);
  }

  /**
   * Element adapter shared by the imageUrls, resourceUrls and bigCoverUrls arrays, for both
   * writing and reading.
   */
  public final TypeAdapter<CDNUrl> cdnUrlAdapter;
  public final TypeAdapter<MagicFaceExtraParams> extraParamsAdapter;
  public final TypeAdapter<PassThroughParams> passThroughParamsAdapter;
  public final TypeAdapter<Music> musicAdapter;
  public final TypeAdapter<RuntimeData> runtimeDataAdapter;
  public final TypeAdapter<MagicTextItemConfig> magicTextConfigAdapter;
  public final TypeAdapter<MagicGuideTips> guideTipsAdapter;
  /**
   * Adapter for the LocalizedCdnUrls value stored under the toastIcon key; when Bean$Stagfactory
   * is registered on this Gson, the lookup yields a HomeMagicImg$TypeAdapter.
   */
  public final TypeAdapter<LocalizedCdnUrls> homeMagicImgAdapter;

  /**
   * Every nested adapter is resolved here, so a Gson that cannot supply one of these types makes
   * construction fail instead of a later write or read.
   */
  public HomeMagic$TypeAdapter(Gson gson) {
    super();
    // RuntimeData and MagicTextItemConfig are looked up through tokens built locally; the other
    // types use static tokens published by their own adapter classes.
    final TypeToken<RuntimeData> runtimeDataToken = TypeToken.get(RuntimeData.class);
    final TypeToken<MagicTextItemConfig> magicTextConfigToken = TypeToken.get(MagicTextItemConfig.class);
    cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
    extraParamsAdapter = gson.getAdapter(MagicFaceExtraParams$TypeAdapter.typeToken);
    passThroughParamsAdapter = gson.getAdapter(PassThroughParams$TypeAdapter.typeToken);
    musicAdapter = gson.getAdapter(Music$TypeAdapter.TYPE_TOKEN);
    runtimeDataAdapter = gson.getAdapter(runtimeDataToken);
    magicTextConfigAdapter = gson.getAdapter(magicTextConfigToken);
    guideTipsAdapter = gson.getAdapter(MagicGuideTips$TypeAdapter.typeToken);
    homeMagicImgAdapter = gson.getAdapter(HomeMagicImg$TypeAdapter.typeToken);
  }

  @Override
  public Object createModel() {
    // Fields of the new object keep whatever defaults HomeMagic and its superclass assign until
    // parseToBean overwrites them.
    return new HomeMagic();
  }

  @Override
  public void write(JsonWriter jsonWriter, Object __model) throws IOException {
    HomeMagic model = (HomeMagic) __model;
    // A null model is written as JSON null rather than as an empty object.
    if (model == null) {
      jsonWriter.nullValue();
      return;
    }
    // Every key is written even when its value is null, so the output always carries the full key
    // set in this order, and a consumer sees null rather than a missing key.
    jsonWriter.beginObject();
    jsonWriter.name("localTestPath");
    String localTestPath = model.localTestPath;
    if (localTestPath != null) {
      TypeAdapters.STRING.write(jsonWriter, localTestPath);
    } else {
      jsonWriter.nullValue();
    }
    // Primitive fields cannot be null and go straight to JsonWriter.value, so an unset count is
    // still written as 0 and an unset flag as false.
    jsonWriter.name("photoCount");
    jsonWriter.value(model.mPhotoCount);
    // The boolean mHasFavorited travels under the key favorite, and parseToBean maps that key back
    // to the same field.
    jsonWriter.name("favorite");
    jsonWriter.value(model.mHasFavorited);
    jsonWriter.name("magicCount");
    jsonWriter.value(model.magicCount);
    jsonWriter.name("version");
    jsonWriter.value(model.mVersion);
    jsonWriter.name("isRecoFormMusic");
    jsonWriter.value(model.isRecoFormMusic);
    // Always written as id, although parseToBean also accepts magicEmojiId, so input that used the
    // alias comes back out under id.
    jsonWriter.name("id");
    String mId = model.mId;
    if (mId != null) {
      TypeAdapters.STRING.write(jsonWriter, mId);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("name");
    String mName = model.mName;
    if (mName != null) {
      TypeAdapters.STRING.write(jsonWriter, mName);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("image");
    String mImage = model.mImage;
    if (mImage != null) {
      TypeAdapters.STRING.write(jsonWriter, mImage);
    } else {
      jsonWriter.nullValue();
    }
    // A fresh ArrayTypeAdapter is built on each call from cdnUrlAdapter and a CdnUrlArrayAdapter
    // helper bound to this adapter; the null check means a missing array is written as JSON null
    // without reaching it.
    jsonWriter.name("imageUrls");
    if (model.mImages != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(cdnUrlAdapter, new CdnUrlArrayAdapter1(this)).write(jsonWriter, model.mImages);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("resource");
    String mResource = model.mResource;
    if (mResource != null) {
      TypeAdapters.STRING.write(jsonWriter, mResource);
    } else {
      jsonWriter.nullValue();
    }
    // resourceUrls follows the same pattern with its own numbered helper.
    jsonWriter.name("resourceUrls");
    if (model.mResources != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(cdnUrlAdapter, new CdnUrlArrayAdapter2(this)).write(jsonWriter, model.mResources);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("tag");
    String mTag = model.mTag;
    if (mTag != null) {
      TypeAdapters.STRING.write(jsonWriter, mTag);
    } else {
      jsonWriter.nullValue();
    }
    // The key type carries mResourceType and ugcType carries isUgcType.
    jsonWriter.name("type");
    jsonWriter.value(model.mResourceType);
    jsonWriter.name("ugcType");
    jsonWriter.value(model.isUgcType);
    jsonWriter.name("switchable");
    jsonWriter.value(model.mSwitchable);
    // extParams holds the structured MagicFaceExtraParams, while newExtparams below is a separate
    // plain string; neither is derived from the other here.
    jsonWriter.name("extParams");
    MagicFaceExtraParams mExtraParams = model.mExtraParams;
    if (mExtraParams != null) {
      extraParamsAdapter.write(jsonWriter, mExtraParams);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("newExtparams");
    String mNewExtraParams = model.mNewExtraParams;
    if (mNewExtraParams != null) {
      TypeAdapters.STRING.write(jsonWriter, mNewExtraParams);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("passThroughParams");
    PassThroughParams mPassThroughParams = model.mPassThroughParams;
    if (mPassThroughParams != null) {
      passThroughParamsAdapter.write(jsonWriter, mPassThroughParams);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("music");
    Music mMusic = model.mMusic;
    if (mMusic != null) {
      musicAdapter.write(jsonWriter, mMusic);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("checksum");
    String mChecksum = model.mChecksum;
    if (mChecksum != null) {
      TypeAdapters.STRING.write(jsonWriter, mChecksum);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("hashTag");
    String mHashTag = model.mHashTag;
    if (mHashTag != null) {
      TypeAdapters.STRING.write(jsonWriter, mHashTag);
    } else {
      jsonWriter.nullValue();
    }
    // The key tagIdStr carries mHashTagId, not a field of the same name.
    jsonWriter.name("tagIdStr");
    String mHashTagId = model.mHashTagId;
    if (mHashTagId != null) {
      TypeAdapters.STRING.write(jsonWriter, mHashTagId);
    } else {
      jsonWriter.nullValue();
    }
    // From here through mKmojiIcon the JSON keys keep the m prefix and match the field names
    // exactly.
    jsonWriter.name("mUseTime");
    jsonWriter.value(model.mUseTime);
    jsonWriter.name("mKmojiJsonData");
    String mKmojiJsonData = model.mKmojiJsonData;
    if (mKmojiJsonData != null) {
      TypeAdapters.STRING.write(jsonWriter, mKmojiJsonData);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("mIsKmojiCreateItem");
    jsonWriter.value(model.mIsKmojiCreateItem);
    jsonWriter.name("mKmojiIcon");
    String mKmojiIcon = model.mKmojiIcon;
    if (mKmojiIcon != null) {
      TypeAdapters.STRING.write(jsonWriter, mKmojiIcon);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("materialTopic");
    String mMaterialTopic = model.mMaterialTopic;
    if (mMaterialTopic != null) {
      TypeAdapters.STRING.write(jsonWriter, mMaterialTopic);
    } else {
      jsonWriter.nullValue();
    }
    // The key creatorRuntimeData maps to the field runtimeData.
    jsonWriter.name("creatorRuntimeData");
    RuntimeData runtimeData = model.runtimeData;
    if (runtimeData != null) {
      runtimeDataAdapter.write(jsonWriter, runtimeData);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("magicTextSingleConfig");
    MagicTextItemConfig mMagicTextSingleConfig = model.mMagicTextSingleConfig;
    if (mMagicTextSingleConfig != null) {
      magicTextConfigAdapter.write(jsonWriter, mMagicTextSingleConfig);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("photoId");
    String mPhotoId = model.mPhotoId;
    if (mPhotoId != null) {
      TypeAdapters.STRING.write(jsonWriter, mPhotoId);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("authorId");
    String mAuthorId = model.mAuthorId;
    if (mAuthorId != null) {
      TypeAdapters.STRING.write(jsonWriter, mAuthorId);
    } else {
      jsonWriter.nullValue();
    }
    // The key modelGuideTips maps to mMagicGuideTips.
    jsonWriter.name("modelGuideTips");
    MagicGuideTips mMagicGuideTips = model.mMagicGuideTips;
    if (mMagicGuideTips != null) {
      guideTipsAdapter.write(jsonWriter, mMagicGuideTips);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("magicFromSource");
    String mMagicFromSource = model.mMagicFromSource;
    if (mMagicFromSource != null) {
      TypeAdapters.STRING.write(jsonWriter, mMagicFromSource);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("bigCoverUrls");
    if (model.mBigCoverUrls != null) {
      new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(cdnUrlAdapter, new CdnUrlArrayAdapter3(this)).write(jsonWriter, model.mBigCoverUrls);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("hasRecoMusic");
    jsonWriter.value(model.hasRecoMusic);
    jsonWriter.name("mIsReverseMagic");
    jsonWriter.value(model.mIsReverseMagic);
    jsonWriter.name("cdnResourceType");
    jsonWriter.value(model.cdnResourceType);
    // showLimitPerDay, startTime, endTime and toastIcon are the four fields HomeMagic declares
    // itself; every earlier key belongs to its superclass.
    jsonWriter.name("showLimitPerDay");
    jsonWriter.value(model.mShowLimitPerDay);
    jsonWriter.name("startTime");
    jsonWriter.value(model.mStartTime);
    jsonWriter.name("endTime");
    jsonWriter.value(model.mEndTime);
    // The key toastIcon carries mHomeMagicImg.
    jsonWriter.name("toastIcon");
    LocalizedCdnUrls mHomeMagicImg = model.mHomeMagicImg;
    if (mHomeMagicImg != null) {
      homeMagicImgAdapter.write(jsonWriter, mHomeMagicImg);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.endObject();
  }

  /**
   * The reader must sit just before a name, because nextName is called first; every path except an
   * intercepted one leaves the reader past that member's value.
   */
  @SuppressWarnings({"SimpleIf", "UnnecessaryReturnStatement"})
  @Override
  public void parseToBean(JsonReader jsonReader, Object __model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    HomeMagic model = (HomeMagic) __model;
    final String filedName = jsonReader.nextName();
    // The handler sees every name first, known ones included; when it returns true the method
    // stops, so the handler must already have consumed the value, or the next nextName call would
    // meet a value instead of a name.
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(filedName, jsonReader)) {
      return;
    }

    // Each case reads exactly one value and returns, so a key repeated in the input overwrites the
    // earlier read; {"name":"a","name":"b"} leaves mName as b.
    switch (filedName) {
      case "localTestPath":{
        // TypeAdapters.STRING returns Java null for a JSON null, so an explicit null in the input
        // clears a string field.
        model.localTestPath = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "photoCount":{
        // Numeric and boolean keys go through KnownTypeAdapters or BooleanAdapter helpers, which
        // also receive the field's present value.
        model.mPhotoCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.mPhotoCount);
        return;
      }
      case "favorite":{
        model.mHasFavorited = BooleanAdapter.readBoolean(jsonReader, model.mHasFavorited);
        return;
      }
      case "magicCount":{
        model.magicCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, model.magicCount);
        return;
      }
      case "version":{
        model.mVersion = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.mVersion);
        return;
      }
      case "isRecoFormMusic":{
        model.isRecoFormMusic = BooleanAdapter.readBoolean(jsonReader, model.isRecoFormMusic);
        return;
      }
      // id and magicEmojiId fill the same field, so when both appear the later one in the input
      // wins.
      case "id":
      case "magicEmojiId":{
        model.mId = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "name":{
        model.mName = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "image":{
        model.mImage = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "imageUrls":{
        // Each array key builds a new ArrayTypeAdapter on every read, paired with its own numbered
        // helper, distinct from the helper write uses for the same key.
        model.mImages = new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(cdnUrlAdapter, new CdnUrlArrayAdapter4(this)).read(jsonReader);
        return;
      }
      case "resource":{
        model.mResource = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "resourceUrls":{
        model.mResources = new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(cdnUrlAdapter, new CdnUrlArrayAdapter5(this)).read(jsonReader);
        return;
      }
      case "tag":{
        model.mTag = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "type":{
        model.mResourceType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.mResourceType);
        return;
      }
      case "ugcType":{
        model.isUgcType = BooleanAdapter.readBoolean(jsonReader, model.isUgcType);
        return;
      }
      case "switchable":{
        model.mSwitchable = BooleanAdapter.readBoolean(jsonReader, model.mSwitchable);
        return;
      }
      case "extParams":{
        model.mExtraParams = extraParamsAdapter.read(jsonReader);
        return;
      }
      case "newExtparams":{
        model.mNewExtraParams = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "passThroughParams":{
        model.mPassThroughParams = passThroughParamsAdapter.read(jsonReader);
        return;
      }
      case "music":{
        model.mMusic = musicAdapter.read(jsonReader);
        return;
      }
      case "checksum":{
        model.mChecksum = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "hashTag":{
        model.mHashTag = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "tagIdStr":{
        model.mHashTagId = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "mUseTime":{
        model.mUseTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, model.mUseTime);
        return;
      }
      case "mKmojiJsonData":{
        model.mKmojiJsonData = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "mIsKmojiCreateItem":{
        model.mIsKmojiCreateItem = BooleanAdapter.readBoolean(jsonReader, model.mIsKmojiCreateItem);
        return;
      }
      case "mKmojiIcon":{
        model.mKmojiIcon = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "materialTopic":{
        model.mMaterialTopic = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "creatorRuntimeData":{
        model.runtimeData = runtimeDataAdapter.read(jsonReader);
        return;
      }
      case "magicTextSingleConfig":{
        model.mMagicTextSingleConfig = magicTextConfigAdapter.read(jsonReader);
        return;
      }
      case "photoId":{
        model.mPhotoId = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "authorId":{
        model.mAuthorId = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "modelGuideTips":{
        model.mMagicGuideTips = guideTipsAdapter.read(jsonReader);
        return;
      }
      case "magicFromSource":{
        model.mMagicFromSource = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      case "bigCoverUrls":{
        model.mBigCoverUrls = new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(cdnUrlAdapter, new CdnUrlArrayAdapter6(this)).read(jsonReader);
        return;
      }
      case "hasRecoMusic":{
        model.hasRecoMusic = BooleanAdapter.readBoolean(jsonReader, model.hasRecoMusic);
        return;
      }
      case "mIsReverseMagic":{
        model.mIsReverseMagic = BooleanAdapter.readBoolean(jsonReader, model.mIsReverseMagic);
        return;
      }
      case "cdnResourceType":{
        model.cdnResourceType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.cdnResourceType);
        return;
      }
      case "showLimitPerDay":{
        model.mShowLimitPerDay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.mShowLimitPerDay);
        return;
      }
      case "startTime":{
        model.mStartTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, model.mStartTime);
        return;
      }
      case "endTime":{
        model.mEndTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, model.mEndTime);
        return;
      }
      case "toastIcon":{
        // The LocalizedCdnUrls adapter fetched in the constructor reads the toastIcon value into
        // mHomeMagicImg.
        model.mHomeMagicImg = homeMagicImgAdapter.read(jsonReader);
        return;
      }
      // Unrecognised names go to the handler when there is one; otherwise skipValue discards the
      // whole value, nested objects and arrays included, so the reader stays aligned on the next
      // name.
      default:{
        if (unknownFieldHandler != null) {
          unknownFieldHandler.handleUnknownField(filedName, jsonReader);
        } else {
          jsonReader.skipValue();
        }
      }
    }
  }
}
