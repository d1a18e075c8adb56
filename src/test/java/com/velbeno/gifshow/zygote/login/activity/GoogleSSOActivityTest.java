/*
 * Launches the sign-in activity with the sign-out flag and polls until it starts the sign-in page
 * for result. It then answers that page with RESULT_OK and no data, and checks that the activity
 * finishes with RESULT_CANCELED and an exception extra.
 */
package com.velbeno.gifshow.zygote.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Google sign-in on the served sign-in library: with no account to sign in silently, the sign-in
 * page opens; a page that answers without an account ends the screen cancelled, with the error.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSSOActivityTest {

  @Test
  public void failedSilentSignInOpensThePageAndAnEmptyAnswerCancels() throws Exception {
    Intent intent = new Intent().putExtra(GoogleSSOActivity.KEY_NEED_SIGN_OUT, true);
    // ActivityController is AutoCloseable, so the activity is torn down even when an assertion
    // fails.
    try (ActivityController<GoogleSSOActivity> controller = Robolectric.buildActivity(GoogleSSOActivity.class, intent).setup()) {
      GoogleSSOActivity activity = controller.get();
      ShadowActivity shadow = Shadows.shadowOf(activity);
      ShadowActivity.IntentForResult page = null;
      // The page does not start at once: the loop idles the looper and sleeps 20 ms, up to 50
      // times (about one second), until a started activity appears.
      for (int i = 0; i < 50 && page == null; i++) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        page = shadow.getNextStartedActivityForResult();
        Thread.sleep(20);
      }
      assertNotNull("the sign-in page", page);
      assertEquals(0, page.requestCode);
      // Request code 0 and the library's SignInHubActivity identify the sign-in page.
      assertTrue(page.intent.getComponent().getClassName().endsWith("SignInHubActivity"));
      assertTrue(!activity.isFinishing());

      // A null result intent carries no account, so even RESULT_OK ends as a cancel.
      shadow.receiveResult(page.intent, Activity.RESULT_OK, null);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      assertTrue(activity.isFinishing());
      assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
      assertNotNull(shadow.getResultIntent().getSerializableExtra("exception"));
    }
  }
}
