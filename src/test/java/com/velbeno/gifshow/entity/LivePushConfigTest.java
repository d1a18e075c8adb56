package com.velbeno.gifshow.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A live push config passed through a parcel, as an intent or saved state carries it. */
@RunWith(RobolectricTestRunner.class)
public class LivePushConfigTest {

  @Test
  public void configKeepsItsFieldsThroughAParcel() {
    LivePushConfig config = new LivePushConfig();
    config.enableWishList = true;
    config.muteConfig = new MuteConfig(true, 7, 30);
    config.mAnnouncementConfig = new ResourceRunComparator();
    Parcel parcel = Parcel.obtain();
    config.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    LivePushConfig back = LivePushConfig.CREATOR.createFromParcel(parcel);
    parcel.recycle();

    assertTrue(back.enableWishList);
    assertEquals(new MuteConfig(true, 7, 30), back.muteConfig);
    assertNotNull(back.mAnnouncementConfig);
  }
}
