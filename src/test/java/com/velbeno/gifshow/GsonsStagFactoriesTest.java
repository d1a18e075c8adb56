/*
 * Checks that the app's shared Gson resolves several module models to their generated Stag
 * adapters, and that each model survives parse, write and parse again. The adapter class checks
 * come first, so a model falling back to Gson's reflective adapter is caught even when its round
 * trip happens to pass.
 */
package com.velbeno.gifshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.velbeno.gifshow.apm.anr.MonitorConfig$TypeAdapter;
import com.velbeno.gifshow.config.ColdStartPushConfig;
import com.velbeno.gifshow.config.ColdStartPushConfig$PushConfig$TypeAdapter;
import com.velbeno.gifshow.config.consumer.ColdStartFTCommonConfig;
import com.velbeno.gifshow.config.consumer.ColdStartFTCommonConfig$TypeAdapter;
import com.velbeno.gifshow.init.utils.HourGapConfig;
import com.velbeno.gifshow.init.utils.HourGapConfig$TypeAdapter;
import com.velbeno.gifshow.model.response.cube.DynamicTabsConfig;
import com.velbeno.gifshow.webview.h5abtest.H5AbTestData$TypeAdapter;
import dalrivik.H5AbTestData;
import ipc.monitor.MonitorConfig;
import org.junit.Test;

/** The app's Gson reads and writes the modules' models through their Stag adapters. */
public class GsonsStagFactoriesTest {

  /**
   * A shared static instance; these tests only read through it and register nothing on it.
   */
  private final Gson gson = Gsons.gson;

  @Test
  public void configModelsRoundTripThroughTheAppsGson() {
    assertTrue(gson.getAdapter(ColdStartFTCommonConfig.class) instanceof ColdStartFTCommonConfig$TypeAdapter);
    assertTrue(gson.getAdapter(ColdStartPushConfig.PushConfig.class) instanceof ColdStartPushConfig$PushConfig$TypeAdapter);

    // The JSON mixes snake_case and camelCase keys, an unknown array holding an object that must
    // be skipped whole, an object nested two levels deep, and a boolean sent as the string "true".
    ColdStartFTCommonConfig config = gson.fromJson("{\"desktop_menu_order\":\"game,rank\",\"unknown\":[1,{}],"
        + "\"overseasCommerce\":{\"photoBindingDetail\":{\"enablePhotoBinding\":true,\"commodityListUrl\":\"u\"}},"
        + "\"showAdBoosterEntranceSwitch\":\"true\"}", ColdStartFTCommonConfig.class);
    // The assertions use only the re-read copy, so each value must both parse and be written back
    // under a key the reader knows.
    ColdStartFTCommonConfig back = gson.fromJson(gson.toJson(config), ColdStartFTCommonConfig.class);

    assertEquals("game,rank", back.desktopMenuOrder);
    // The bean fields carry an m prefix that the JSON keys lack, so the adapter fills them by key
    // mapping, not by matching names.
    assertTrue(back.mShowAdBoosterEntranceSwitch);
    assertTrue(back.mOverseasCommerce.mPhotoBindingDetail.mEnablePhotoBinding);
    assertEquals("u", back.mOverseasCommerce.mPhotoBindingDetail.mCommodityListUrl);
  }

  @Test
  public void initWebAndApmModelsRoundTripAndKeepDefaults() {
    assertTrue(gson.getAdapter(HourGapConfig.class) instanceof HourGapConfig$TypeAdapter);
    // DynamicTabsConfig is checked only against the common StagTypeAdapter base type, not a named
    // adapter class.
    assertTrue(gson.getAdapter(DynamicTabsConfig.class) instanceof com.vimeo.stag.StagTypeAdapter);
    // Parse, write and parse again in one expression; name and gapHour 12 must survive both
    // directions.
    HourGapConfig gap = gson.fromJson(gson.toJson(gson.fromJson("{\"name\":\"cleanOldCache\",\"gapHour\":12}", HourGapConfig.class)), HourGapConfig.class);
    assertEquals("cleanOldCache", gap.name);
    assertEquals(12, gap.gapHour);

    assertTrue(gson.getAdapter(H5AbTestData.class) instanceof H5AbTestData$TypeAdapter);
    // The key m.example contains a dot and the value stays a JsonObject, so it is reached by a
    // plain key lookup rather than a path.
    H5AbTestData ab = gson.fromJson("{\"urlReplaceJsonObj\":{\"m.example\":{\"url\":\"https://n.example\"}}}", H5AbTestData.class);
    ab = gson.fromJson(gson.toJson(ab), H5AbTestData.class);
    assertEquals("https://n.example", ab.urlReplaceJsonObj.getAsJsonObject("m.example").get("url").getAsString());

    // a key the switch leaves out keeps the model's default
    assertTrue(gson.getAdapter(MonitorConfig.class) instanceof MonitorConfig$TypeAdapter);
    // Only bucket_cnt is sent, so ipcReportThreshold keeps the model's initial 4000 through the
    // first parse, the write and the second parse.
    MonitorConfig monitor = gson.fromJson(gson.toJson(gson.fromJson("{\"bucket_cnt\":8}", MonitorConfig.class)), MonitorConfig.class);
    assertEquals(8, monitor.bucketCnt);
    assertEquals(4000, monitor.ipcReportThreshold);
  }
}
