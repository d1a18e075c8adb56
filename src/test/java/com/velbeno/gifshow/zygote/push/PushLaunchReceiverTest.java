/*
 * Reads the push launch receiver's entry from the package manager, checks that it is not exported,
 * and delivers a push_launch broadcast straight to onReceive.
 */
package com.velbeno.gifshow.zygote.push;

import static org.junit.Assert.assertFalse;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push launch receiver is the manifest's, private to the app, and takes a broadcast. */
@RunWith(RobolectricTestRunner.class)
public class PushLaunchReceiverTest {

    @Test
    public void manifestDeclaresThePrivateReceiver() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getReceiverInfo throws NameNotFoundException when the manifest lacks the receiver, which
        // fails the test.
        ActivityInfo info = app.getPackageManager()
                .getReceiverInfo(new ComponentName(app, PushLaunchReceiver.class), 0);
        assertFalse(info.exported);
        // No assertion follows; the test passes as long as onReceive returns without throwing.
        new PushLaunchReceiver().onReceive(app, new Intent("push_launch"));
    }
}
