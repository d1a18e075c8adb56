package app.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.device.DeviceInfo2;
import app.device.HostInterface;
import com.kwai.library.widget.popup.common.PopupManager;
import com.kwai.library.widget.popup.toast.KSToast;
import com.torrotra.prirobex.MainActivity;
import com.torrotra.prirobex.pages.profile.login.LoginActivity;
import com.velbeno.gifshow.init.tasks.PopupInitTask;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import network.ApiResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Server errors that carry a message as well as the login-expired or account-restricted code; the account error's
 * "log in again" from whatever screen is in front.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountErrorCodeTest {

  private static KwaiException error(int code, String message) {
    return new KwaiException(new ApiResponse<>(null, code, message, null, 0, 0));
  }

  @Test
  public void loginExpiredOpensLoginAndRestrictedShowsItsOwnToast() {
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    Application app = RuntimeEnvironment.getApplication();
    AppContextHolder.appContext = app;
    LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
    PopupManager.application = null;
    DeviceInfo2.application = app;
    PopupInitTask.INSTANCE.execute();
    List<String> shown = new ArrayList<>();
    KSToast.templateBuilder = new KSToast.Builder();
    KSToast.templateBuilder.viewAddListener = (view, params) -> shown.add(String.valueOf(params.text));
    Robolectric.buildActivity(Activity.class).setup();
    Logger.lastLoginRequestTime = 0;

    Logger.handleException(app, error(1016052002, "Session expired"), true);
    Logger.handleException(app, error(1016013001, "Account limited"), true);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

    Intent started = Shadows.shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(List.of("Your account is restricted"), shown);
    KSToast.templateBuilder = null;
  }

  @Test
  @SuppressWarnings("unchecked")
  public void logInAgainFromAScreenOfAnotherKindOpensLogin() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppContextHolder.appContext = app;
    DeviceInfo2.application = app;
    LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
    FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    java.lang.reflect.Field field = Singleton.class.getDeclaredField("sInstances");
    field.setAccessible(true);
    Map<Class<?>, Object> instances = (Map<Class<?>, Object>) field.get(null);
    Object host = instances.put(HostInterface.class, new TestHost() {
      @Override public FragmentActivity getFragmentActivity() { return front; }
    });
    try {
      Logger.startLoginActivity();
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    } finally {
      instances.put(HostInterface.class, host);
    }

    List<String> started = new ArrayList<>();
    for (Intent intent; (intent = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
      started.add(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
    }
    // newest first: login over the launch page
    assertEquals(List.of(LoginActivity.class.getName(), MainActivity.class.getName()), started);
  }
}
