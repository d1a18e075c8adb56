/*
 * Converts the top-level heavy config model to and from one JSON object of seventeen keys: seven
 * strings, one int, two booleans and seven nested objects. The nested values go to four adapters
 * that the constructor gets from Gson by the type tokens the nested adapters publish, so their
 * format is whatever those registrations produce. write emits every key in a fixed order. Each key
 * it writes has a matching case in parseToBean, which consumes one name and value per call, so the
 * output of write can be parsed back by this adapter.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.response.HeavyConfigResponse.CameraBubble;
import com.velbeno.gifshow.model.response.HeavyConfigResponse.LiteMigrationGuideDialogConfig;
import com.velbeno.gifshow.model.response.HeavyConfigResponse.LiveAudioEffects;
import com.velbeno.gifshow.model.response.HeavyConfigResponse.RequestBirthdayConfig;

import java.io.IOException;

import app.util7.BooleanAdapter;

public final class HeavyConfigResponse$TypeAdapter extends StagTypeAdapter<HeavyConfigResponse> {
  static {
    TypeToken.get(HeavyConfigResponse.class);
  }

  @Override
  public HeavyConfigResponse createModel() {
    return new HeavyConfigResponse();
  }

  /**
   * Adapters for nested values, each resolved once per instance. write and parseToBean both use
   * them.
   */
  public final TypeAdapter<LiveAudioEffects> liveAudioEffectsAdapter;

  public final TypeAdapter<RequestBirthdayConfig> birthdayConfigAdapter;

  /**
   * One adapter serves all four migration dialog keys, because they share the
   * LiteMigrationGuideDialogConfig type.
   */
  public final TypeAdapter<LiteMigrationGuideDialogConfig> liteMigrationGuideDialogAdapter;

  public final TypeAdapter<CameraBubble> cameraBubbleAdapter;

  /**
   * For each token, Gson.getAdapter may return a cached adapter or one from a registered factory.
   * The nested adapters are not constructed directly here.
   */
  public HeavyConfigResponse$TypeAdapter(Gson gson) {
    birthdayConfigAdapter = gson.getAdapter(HeavyConfigResponse$RequestBirthdayConfig$TypeAdapter.typeToken);
    liveAudioEffectsAdapter = gson.getAdapter(HeavyConfigResponse$LiveAudioEffects$TypeAdapter.typeToken);
    liteMigrationGuideDialogAdapter = gson.getAdapter(HeavyConfigResponse$LiteMigrationGuideDialogConfig$TypeAdapter.typeToken);
    cameraBubbleAdapter = gson.getAdapter(HeavyConfigResponse$CameraBubble$TypeAdapter.typeToken);
  }

  @Override
  public void write(JsonWriter out, HeavyConfigResponse model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }

    out.beginObject();
    out.name("bubble_tips");
    // Every string key follows the same pattern: the name is always written, then either the value
    // or an explicit JSON null.
    if (model.mBubbleTip != null) {
      TypeAdapters.STRING.write(out, model.mBubbleTip);
    }
    else {
      out.nullValue();
    }
    out.name("popup");
    if (model.mPopup != null) {
      TypeAdapters.STRING.write(out, model.mPopup);
    }
    else {
      out.nullValue();
    }
    out.name("richPopup");
    if (model.mRichPopup != null) {
      TypeAdapters.STRING.write(out, model.mRichPopup);
    }
    else {
      out.nullValue();
    }
    out.name("magic_face");
    // magic_face is carried as a plain string here, not as a nested object.
    if (model.mMagicConfig != null) {
      TypeAdapters.STRING.write(out, model.mMagicConfig);
    }
    else {
      out.nullValue();
    }
    out.name("location");
    if (model.mLocationCity != null) {
      TypeAdapters.STRING.write(out, model.mLocationCity);
    }
    else {
      out.nullValue();
    }
    out.name("shareCopywriting");
    if (model.mShareCopywriting != null) {
      TypeAdapters.STRING.write(out, model.mShareCopywriting);
    }
    else {
      out.nullValue();
    }
    out.name("register");
    // Each nested value is copied to a local before the null test. It is then handed to the nested
    // adapter, which opens its own object under this name.
    RequestBirthdayConfig mRequestConfig = model.mRequestConfig;
    if (mRequestConfig != null) {
      birthdayConfigAdapter.write(out, mRequestConfig);
    }
    else {
      out.nullValue();
    }
    out.name("mLiveAudioEffectList");
    LiveAudioEffects liveAudioEffects = model.liveAudioEffects;
    if (liveAudioEffects != null) {
      liveAudioEffectsAdapter.write(out, liveAudioEffects);
    }
    else {
      out.nullValue();
    }
    out.name("enableSendAmazingComment");
    // The int and the two booleans below are primitives, so each is written as a bare number or
    // true/false with no null branch.
    out.value(model.mEnableSendAmazingComment);
    out.name("searchLiveIcon");
    out.value(model.mSearchLiveIcon);
    out.name("liteMigrationProKoinDialog");
    // The four dialog keys are written in this order: main dialog, transfer success, transfer
    // failure, give up. Each one may be null on its own.
    LiteMigrationGuideDialogConfig mLiteMigrationProKoinDialog = model.mLiteMigrationProKoinDialog;
    if (mLiteMigrationProKoinDialog != null) {
      liteMigrationGuideDialogAdapter.write(out, mLiteMigrationProKoinDialog);
    }
    else {
      out.nullValue();
    }
    out.name("liteMigrationProKoinTransferSuccessDialog");
    LiteMigrationGuideDialogConfig mLiteMigrationProKoinTransferSuccessDialog = model.mLiteMigrationProKoinTransferSuccessDialog;
    if (mLiteMigrationProKoinTransferSuccessDialog != null) {
      liteMigrationGuideDialogAdapter.write(out, mLiteMigrationProKoinTransferSuccessDialog);
    }
    else {
      out.nullValue();
    }
    out.name("liteMigrationProKoinTransferFailDialog");
    LiteMigrationGuideDialogConfig mLiteMigrationProKoinTransferFailDialog = model.mLiteMigrationProKoinTransferFailDialog;
    if (mLiteMigrationProKoinTransferFailDialog != null) {
      liteMigrationGuideDialogAdapter.write(out, mLiteMigrationProKoinTransferFailDialog);
    }
    else {
      out.nullValue();
    }
    out.name("liteMigrationProGiveupKoinTransferDialog");
    LiteMigrationGuideDialogConfig mLiteMigrationProGiveupKoinTransferDialog = model.mLiteMigrationProGiveupKoinTransferDialog;
    if (mLiteMigrationProGiveupKoinTransferDialog != null) {
      liteMigrationGuideDialogAdapter.write(out, mLiteMigrationProGiveupKoinTransferDialog);
    }
    else {
      out.nullValue();
    }
    out.name("cameraBubble");
    CameraBubble mCameraBubble = model.mCameraBubble;
    if (mCameraBubble != null) {
      cameraBubbleAdapter.write(out, mCameraBubble);
    }
    else {
      out.nullValue();
    }
    out.name("enableCreatorCenterEntry");
    out.value(model.mEnableCreatorCenterEntry);
    out.name("creatorCenterEntryUrl");
    if (model.mCreatorCenterEntryUrl != null) {
      TypeAdapters.STRING.write(out, model.mCreatorCenterEntryUrl);
    }
    else {
      out.nullValue();
    }
    out.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, HeavyConfigResponse model,
      StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    // Only one name is read per call. A key missing from the input never reaches this method, so
    // its field keeps the value from createModel, such as null for strings and false for booleans.
    String fieldName = reader.nextName();
    // interceptField lets the caller's handler claim any key, known ones included, before the
    // switch sees it.
    if (handler == null || !handler.interceptField(fieldName, reader)) {
      switch (fieldName) {
        case "liteMigrationProGiveupKoinTransferDialog":
          model.mLiteMigrationProGiveupKoinTransferDialog = liteMigrationGuideDialogAdapter.read(reader);
          break;
        case "liteMigrationProKoinTransferFailDialog":
          model.mLiteMigrationProKoinTransferFailDialog = liteMigrationGuideDialogAdapter.read(reader);
          break;
        case "enableSendAmazingComment":
          // For the primitives, the current field value is passed along with the reader, so the
          // model's previous value is at hand when the token is read. Ints come through stag and
          // booleans through the app's BooleanAdapter.
          model.mEnableSendAmazingComment = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mEnableSendAmazingComment);
          break;
        case "liteMigrationProKoinDialog":
          model.mLiteMigrationProKoinDialog = liteMigrationGuideDialogAdapter.read(reader);
          break;
        case "liteMigrationProKoinTransferSuccessDialog":
          model.mLiteMigrationProKoinTransferSuccessDialog = liteMigrationGuideDialogAdapter.read(reader);
          break;
        case "cameraBubble":
          model.mCameraBubble = cameraBubbleAdapter.read(reader);
          break;
        case "richPopup":
          model.mRichPopup = TypeAdapters.STRING.read(reader);
          break;
        case "searchLiveIcon":
          model.mSearchLiveIcon = BooleanAdapter.readBoolean(reader, model.mSearchLiveIcon);
          break;
        case "register":
          model.mRequestConfig = birthdayConfigAdapter.read(reader);
          break;
        case "shareCopywriting":
          model.mShareCopywriting = TypeAdapters.STRING.read(reader);
          break;
        case "creatorCenterEntryUrl":
          model.mCreatorCenterEntryUrl = TypeAdapters.STRING.read(reader);
          break;
        case "popup":
          model.mPopup = TypeAdapters.STRING.read(reader);
          break;
        case "bubble_tips":
          model.mBubbleTip = TypeAdapters.STRING.read(reader);
          break;
        case "mLiveAudioEffectList":
          // The JSON key for this nested value is mLiveAudioEffectList, a name not taken from any
          // annotation on the model field.
          model.liveAudioEffects = liveAudioEffectsAdapter.read(reader);
          break;
        case "enableCreatorCenterEntry":
          model.mEnableCreatorCenterEntry = BooleanAdapter.readBoolean(reader, model.mEnableCreatorCenterEntry);
          break;
        case "magic_face":
          model.mMagicConfig = TypeAdapters.STRING.read(reader);
          break;
        case "location":
          model.mLocationCity = TypeAdapters.STRING.read(reader);
          break;
        default:
          // An unknown key goes to the handler when one exists. Otherwise skipValue drops the
          // whole value, so the next call starts at a name. Example: {"popup":"p","extra":{"a":1}}
          // sets mPopup to "p" and discards the extra object.
          if (handler != null) {
            handler.handleUnknownField(fieldName, reader);
          }
          else {
            reader.skipValue();
          }
          break;
      }
    }
  }
}
