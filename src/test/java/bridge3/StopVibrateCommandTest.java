/*
 * Robolectric test that registers StopVibrateCommand in a ProxyPlugin for a YodaBaseWebView and
 * calls it twice through plugin.invoke. With VIBRATE denied, the cb1 answer carries code 125003.
 * Once the permission is granted, the cb2 answer carries result 1 and the shadow vibrator reports
 * it was cancelled.
 */
package bridge3;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.utility.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import webplugin.ProxyPlugin;

/**
 * "system.stopVibrate" through the web view's function table: refused without the vibrate
 * permission, else the vibration stops and the page is answered with success.
 */
@RunWith(RobolectricTestRunner.class)
public class StopVibrateCommandTest {

    @Test
    public void stopVibrateNeedsThePermissionAndCancelsVibration() {
        Application app = RuntimeEnvironment.getApplication();
        // The command reads the application through AppContextHolder, so it is set before anything
        // is invoked.
        AppContextHolder.appContext = app;
        YodaBaseWebView webView = new YodaBaseWebView(app);
        ProxyPlugin plugin = new ProxyPlugin(webView);
        StopVibrateCommand command = new StopVibrateCommand();
        // The command is registered under its own namespace and name, which must be "system" and
        // "stopVibrate" for the invoke calls below to reach it.
        plugin.addFunction(command.getNamespace(), command.getCommand(), command);

        Shadows.shadowOf(app).denyPermissions(Manifest.permission.VIBRATE);
        plugin.invoke("system", "stopVibrate", "{}", "cb1");
        // Each answer is evaluated as JavaScript in the web view, so the last evaluated script is
        // that call's reply.
        String script = Shadows.shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"cb1\"") && script.contains("125003"));

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.VIBRATE);
        plugin.invoke("system", "stopVibrate", "{}", "cb2");
        script = Shadows.shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"cb2\"") && script.contains("\"result\":1"));
        // The same system service is read back so its shadow can show the cancel.
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(Shadows.shadowOf(vibrator).isCancelled());
    }
}
