package com.velbeno.gifshow.init.module;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.velbeno.gifshow.events.FBAppLinkEvent;
import com.velbeno.utility.AppContextHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app-link data holder hears app-link events from the module's create on, and stops when the
 * home activity is destroyed, however often that happens.
 */
@RunWith(RobolectricTestRunner.class)
public class GGAppLinkInitModuleTest {

    @Test
    public void dataHolderHearsAppLinkEventsFromCreateUntilHomeIsDestroyed() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        GGAppLinkInitModule module = new GGAppLinkInitModule();
        GGAppLinkInitData.appLinkEvent = null;
        module.onCreate();
        FBAppLinkEvent first = new FBAppLinkEvent(null);
        EventBus.getDefault().post(first);
        assertSame(first, GGAppLinkInitData.appLinkEvent);

        Activity home = Robolectric.buildActivity(Activity.class).get();
        module.onActivityDestroyed(home);
        module.onActivityDestroyed(home);
        EventBus.getDefault().post(new FBAppLinkEvent(null));
        assertSame(first, GGAppLinkInitData.appLinkEvent);
    }
}
