/*
 * Handles the web bridge call system.stopVibrate by cancelling any vibration under way on the
 * device, and reports missing permission or missing hardware as coded errors.
 */
package bridge3;

import android.content.pm.PackageManager;
import android.os.Vibrator;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import compat.ColorResources;

import env.AppEnvInfo;

import bridge.BridgeCommand;
import bridge.BridgeResult;

public final class StopVibrateCommand extends BridgeCommand {
    @Override // bridge.BridgeCommand
    public String getNamespace() {
        return "system";
    }

    @Override // bridge.BridgeCommand
    public String getCommand() {
        return "stopVibrate";
    }

    @Override // bridge.BridgeCommand
    public BridgeResult handle(YodaBaseWebView yodaBaseWebView, String str) throws YodaException {
        AppEnvInfo appEnvInfo = AppEnvInfo.INSTANCE;
        // Without the VIBRATE permission the call fails with code 125003 before the vibrator
        // service is looked up.
        if (ColorResources.checkPermission(appEnvInfo.getContext(), "android.permission.VIBRATE") != PackageManager.PERMISSION_GRANTED) {
            com.facebook.internal.f_2.logWarning("Try to start vibrate without vibrate permission");
            throw new YodaException(125003, "No permission granted.");
        }
        Object systemService = appEnvInfo.getContext().getSystemService("vibrator");
        // A missing service, or one that is not a Vibrator, becomes null. That case and a device
        // without vibration hardware both end in error 125002.
        Vibrator vibrator = (Vibrator) (!(systemService instanceof Vibrator) ? null : systemService);
        if (vibrator == null || !vibrator.hasVibrator()) {
            throw new YodaException(125002, "The phone does not have vibrator");
        }
        vibrator.cancel();
        return BridgeResult.Companion.success();
    }
}
