package com.velbeno.gifshow.model.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.velbeno.gifshow.Gsons;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A dialog's buttons keep their link, type and images when the dialog is passed on as a parcel. */
@RunWith(RobolectricTestRunner.class)
public class NodeButtonTest {

  @Test
  public void buttonSurvivesTheDialogsParcel() {
    DialogModel dialog = Gsons.gson.fromJson("{\"btns\":[{\"text\":\"Go\",\"jumpUrl\":\"https://m.example.com/a\","
        + "\"type\":2,\"btnStaticImgUrl\":\"https://m.example.com/s.png\","
        + "\"btnAnimationJsonImgUrl\":\"https://m.example.com/a.json\"}]}", DialogModel.class);
    Parcel parcel = Parcel.obtain();
    dialog.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    NodeButton button = DialogModel.CREATOR.createFromParcel(parcel).mBtns.get(0);
    parcel.recycle();

    assertEquals("Go", button.mText);
    assertEquals("https://m.example.com/a", button.mJumpUrl);
    assertEquals(2, button.mType);
    assertEquals("https://m.example.com/s.png", button.mBtnStaticImgUrl);
    assertEquals("https://m.example.com/a.json", button.mBtnAnimationJsonImgUrl);
  }
}
