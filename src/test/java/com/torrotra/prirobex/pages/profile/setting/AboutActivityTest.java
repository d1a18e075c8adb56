package com.torrotra.prirobex.pages.profile.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.device.DeviceInfo2;
import com.torrotra.snaplaycoin.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about page from the manifest: it shows the app version after a 'V', and its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndClosesOnBack() {
        DeviceInfo2.deviceStatus = "2.4.1";
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        assertEquals("V2.4.1", ((TextView) activity.findViewById(R.id.version_tv)).getText().toString());
        activity.findViewById(R.id.left_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
