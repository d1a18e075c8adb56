package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import abtest.DefaultPreferenceHelper;
import app.auth.AuthManager;
import com.velbeno.utility.AppContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A session stored as the login answer's handling stores it (user id, service token, save) is
 * valid; logout from settings ends it: the ids, avatar and tokens are gone and the "ever logged out"
 * flag is set.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest {

  @Test
  public void logoutEndsTheStoredSession() {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    AuthManager.authInfo.setUserId("42");
    AccountSession.currentUser.saveToken("coingame.api_st", "st-1");
    AuthManager.INSTANCE.save();
    AccountSession.currentUser.id = "42";
    AccountSession.currentUser.icon = "http://a/42.png";
    assertTrue(AccountSession.isLoggedIn());
    assertEquals("st-1", AccountSession.currentUser.token());

    AccountSession.logout(null, true, false, 0);

    assertFalse(AccountSession.isLoggedIn());
    assertEquals("0", AccountSession.currentUser.getId());
    assertEquals(null, AccountSession.currentUser.id);
    assertEquals("", AccountSession.currentUser.getAvatarUrl());
    assertEquals("", AccountSession.currentUser.token());
    assertTrue(DefaultPreferenceHelper.preferences.getBoolean("has_ever_login_or_logout", false));
  }

  @Test
  public void logoutTellsItsCallbackWhenItHasFinished() {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    boolean[] finished = {false};

    AccountSession.logout(() -> finished[0] = true, true, false, 0);

    assertTrue(finished[0]);
  }
}
