package com.kwai.stag.bean.kwaiconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.config.ColdStartPushConfig;
import com.velbeno.gifshow.config.ColdStartPushConfig$PushConfig$TypeAdapter;
import com.velbeno.gifshow.config.consumer.ColdStartFTCommonConfig;
import com.velbeno.gifshow.config.consumer.ColdStartFTCommonConfig$TypeAdapter;
import org.junit.Test;

/** The app's Gson reads and writes the config models through the config module's Stag adapters. */
public class KwaiconfigStagFactoryTest {

  @Test
  public void configModelsRoundTripThroughTheAppsGson() {
    Gson gson = Gsons.gson;
    assertTrue(gson.getAdapter(ColdStartFTCommonConfig.class) instanceof ColdStartFTCommonConfig$TypeAdapter);
    assertTrue(gson.getAdapter(ColdStartPushConfig.PushConfig.class) instanceof ColdStartPushConfig$PushConfig$TypeAdapter);

    ColdStartFTCommonConfig config = gson.fromJson("{\"desktop_menu_order\":\"game,rank\",\"unknown\":[1,{}],"
        + "\"overseasCommerce\":{\"photoBindingDetail\":{\"enablePhotoBinding\":true,\"commodityListUrl\":\"u\"}},"
        + "\"showAdBoosterEntranceSwitch\":\"true\"}", ColdStartFTCommonConfig.class);
    ColdStartFTCommonConfig back = gson.fromJson(gson.toJson(config), ColdStartFTCommonConfig.class);

    assertEquals("game,rank", back.desktopMenuOrder);
    assertTrue(back.mShowAdBoosterEntranceSwitch);
    assertTrue(back.mOverseasCommerce.mPhotoBindingDetail.mEnablePhotoBinding);
    assertEquals("u", back.mOverseasCommerce.mPhotoBindingDetail.mCommodityListUrl);
  }
}
