package com.velbeno.gifshow.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import json.GsonProvider;
import org.junit.Test;

/** Entities read and written through the app's Gson and their generated adapters. */
public class EntityJsonTest {

  @Test
  @SuppressWarnings("unchecked")
  public void stickerRoundTripsThroughItsStagAdapterAndSkipsUnknownKeys() throws Exception {
    Gson gson = GsonProvider.getGson();
    TypeAdapter<Object> adapter = new LiveSticker$TypeAdapter(gson);

    LiveSticker sticker = (LiveSticker) adapter.fromJson(
        "{\"stickerId\":42,\"extra\":{\"a\":[1,2]},\"content\":\"hi\",\"posX\":0.25,\"posY\":0.5}");
    assertEquals(42L, sticker.mStickerId);
    assertEquals("hi", sticker.mContent);
    assertEquals(0.25f, sticker.mPosX, 0f);

    LiveSticker back = (LiveSticker) adapter.fromJson(adapter.toJson(sticker));
    assertEquals(42L, back.mStickerId);
    assertEquals("hi", back.mContent);
    assertEquals(0.5f, back.mPosY, 0f);
  }

  @Test
  public void settingFlagsSentAsStringsSurviveTheAppGson() {
    Gson gson = GsonProvider.getGson();
    UserSettingOption.Config config = gson.fromJson(
        "{\"privacy_user\":\"true\",\"message_deny\":\"0\",\"download_deny\":1,"
            + "\"comment_deny\":false,\"message_privacy\":\"2\"}",
        UserSettingOption.Config.class);
    assertTrue(config.isPrivacyUser);
    assertFalse(config.isMessageDenied);
    assertTrue(config.isDownloadDenied);
    assertEquals(2, config.mMessagePrivacy);

    UserSettingOption.Config back = gson.fromJson(gson.toJson(config), UserSettingOption.Config.class);
    assertTrue(back.isPrivacyUser);
    assertTrue(back.isDownloadDenied);
    assertFalse(back.isCommentDenied);
    assertEquals(2, back.mMessagePrivacy);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void settingFlagsSentAsJsonNullReadAsFalseThroughTheStagAdapters() throws Exception {
    Gson gson = GsonProvider.getGson();
    OverseaPrivateSettings settings = (OverseaPrivateSettings) ((TypeAdapter<Object>) new OverseaPrivateSettings$TypeAdapter(gson))
        .fromJson("{\"like_feed_show\":null,\"allow_others_download\":\"true\",\"disable_pre_upload\":null}");
    assertFalse(settings.mProfileLikeFeedShow);
    assertTrue(settings.isAllowOthersDownload);

    UserSettingOption.Config config = (UserSettingOption.Config) ((TypeAdapter<Object>) new UserSettingOption$Config$TypeAdapter(gson))
        .fromJson("{\"privacy_user\":null,\"download_deny\":1}");
    assertFalse(config.isPrivacyUser);
    assertTrue(config.isDownloadDenied);
  }

  @Test
  public void appGsonReadsBrokenNumbersAsZero() {
    UserSettingOption.Config config = GsonProvider.getGson().fromJson(
        "{\"message_privacy\":\"null\",\"online_privacy\":\"\",\"pymk_hide\":3}",
        UserSettingOption.Config.class);
    assertEquals(0, config.mMessagePrivacy);
    assertEquals(0, config.mOnlinePrivacy);
    assertEquals(3, config.mPymkHide);
  }
}
