package com.facebook.imageutils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.minigame.exitdialog.DialogReportData;
import app.popup.DialogBean;
import com.velbeno.utility.AppContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exit dialog shows again only while each frequency rule of its config allows it. */
@RunWith(RobolectricTestRunner.class)
public class PopUpDialogFilterTest {

  @Test
  public void aDialogShownOncePerGameStaysAwayFromThatGameOnly() {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    DialogBean config = new DialogBean();
    config.frequencyByGameN = 1;
    PopUpDialogFilter filter = PopUpDialogFilter.INSTANCE;

    assertTrue(filter.shouldShow(config, "exit_recommend", "g1"));
    new DialogReportData("g1", "exit_recommend", config).dialogShow();

    assertFalse(filter.shouldShow(config, "exit_recommend", "g1"));
    assertTrue(filter.shouldShow(config, "exit_recommend", "g2"));
    // a rule of -2 keeps the dialog away everywhere
    config.frequencyByTotalN = -2;
    assertFalse(filter.shouldShow(config, "exit_recommend", "g2"));
  }
}
