package com.velbeno.gifshow.init;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import com.velbeno.gifshow.api.init.IInitFeaturePlugin;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start-up features plugin that PluginManager builds through its indexed factory. */
@RunWith(RobolectricTestRunner.class)
public class InitFeaturePluginTest {

  @Test
  public void countryCodeFollowsTheSimsCountry() {
    Context context = RuntimeEnvironment.getApplication();
    AppContextHolder.appContext = context;
    TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    IInitFeaturePlugin plugin = PluginManager.get(IInitFeaturePlugin.class);

    shadowOf(telephony).setSimCountryIso("id");
    assertEquals("62", plugin.getCountryCode());
    shadowOf(telephony).setSimCountryIso("");
    shadowOf(telephony).setNetworkCountryIso("zz");
    assertEquals("", plugin.getCountryCode());
  }
}
