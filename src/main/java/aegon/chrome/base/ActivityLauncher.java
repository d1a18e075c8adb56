package aegon.chrome.base;

import android.app.Activity;
import android.content.Intent;

import callback.ActivityResultCallback;
import callback.ShareResultCallback;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;

/**
 * Starts a share platform's intent from the activity for a result and hands the result to the
 * callback that the activity keeps under the request code.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static void startForResult(KwaiActivity activity, BaseSharePlatform platform, ShareModel model,
                                      Intent intent, int requestCode, ActivityResultCallback callback) {
        activity.startActivityForCallback(intent, requestCode, callback);
    }

    /**
     * RESULT_OK goes to onSuccess, every other result code to onCancel.
     */
    public static void startForResult(KwaiActivity activity, BaseSharePlatform platform, ShareModel model,
                                      Intent intent, int requestCode, ShareResultCallback callback) {
        startForResult(activity, platform, model, intent, requestCode, (ActivityResultCallback) (code, resultCode, data) -> {
            if (callback == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(data);
            } else {
                callback.onCancel(data);
            }
        });
    }
}
