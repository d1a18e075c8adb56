/*
 * Runnable that dispatches on a type code to eleven unrelated deferred actions, casting target to
 * the class each case expects. Types 0 and 8 run the same bring-task-to-front logic, on a loading
 * UI component and on an activity UI component. Type 1 runs a popup enter animation and 2 backs
 * out of a face recognition web view. Types 3 and 5 pass the target to static helpers, 4 deletes a
 * file, 6 dismisses a progress fragment, 7 collects device stats and 9 fires a close click. The
 * default sets a drag container to state 2. A target of the wrong class fails with
 * ClassCastException when run.
 */
package app.game.ui;

import android.app.ActivityManager;
import android.view.View;
import android.webkit.WebView;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.taskstack.FrogTaskStackUtil;
import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.network.core.NetworkTask;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.NewProgressFragment;
import com.velbeno.gifshow.log.data.AppDeviceStatCollector;
import com.velbeno.gifshow.log.data.DeviceStatCollectTask;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenCloseAndMoreView;
import com.velbeno.gifshow.webview.yoda.fragment.dialog.DragContainerView;

import popupanim.DismissAnimationListener;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupEnterAnimationTask;
import facerecognition.FaceRecognitionFileChooser;
import fileutil.FileDeleter;
import zt.game.activityui.ZtGameActivityUIComponent;

import java.io.File;

public final class RetentionPopUpTask implements Runnable {
    public final int type;
    public final Object target;
    public RetentionPopUpTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                GameLoadingUiComponent loadingUiComponent = (GameLoadingUiComponent)this.target;
                // foreground
                if (!loadingUiComponent.inBackground) {
                    // Only while not in background: finds the app task matching this game's id and
                    // moves it to the front.
                    ActivityManager activityManager = (ActivityManager)loadingUiComponent.mGameActivity.getSystemService("activity");
                    if (activityManager != null) {
                        // The game id comes from the startup parameters; a null result means no
                        // matching task, so nothing moves.
                        ActivityManager.AppTask appTaskByGameId = FrogTaskStackUtil.getAppTaskByGameId(activityManager, loadingUiComponent.mZtGameStartUpParam.getGameInfo().getGameId());
                        String tag = "ZtGameActivityUIComponent";
                        ZtGameLog.d(tag, " moveToFront ... ");
                        if (appTaskByGameId != null) {
                            // A failing moveToFront is logged and swallowed, leaving the task
                            // order unchanged.
                            try {
                                appTaskByGameId.moveToFront();
                            } catch (Exception e) {
                                ZtGameLog.d(tag, " recoveryAppTask " + e.getMessage());
                            }
                        }
                    }
                }
            break;
            }
            case 1:
                new PopupEnterAnimationTask((Popup)this.target).run();
            break;
            case 2:
                FaceRecognitionFileChooser fileChooser = (FaceRecognitionFileChooser)this.target;
                WebView webView = fileChooser.mWebView;
                // While the web view has history, back goes to the previous page; only at the
                // first page does the chooser give up.
                if (webView != null && webView.canGoBack()) {
                    fileChooser.mWebView.goBack();
                } else {
                    // Giving up drops both file callbacks, finishes the activity and reports
                    // failure code -1 to the listener if one is set.
                    fileChooser.filePathCallback = null; fileChooser.fileUriCallback = null;
                    fileChooser.mActivity.finish();
                    OnFaceRecognitionListener onFaceRecognitionListener = fileChooser.listener;
                    if (onFaceRecognitionListener != null) {
                        onFaceRecognitionListener.onFailed(-1);
                    }
                }
            break;
            case 3:
                // The network task is handed to its static run helper instead of being run here.
                NetworkTask.run((NetworkTask)this.target);
            break;
            case 4:
                File file = (File)this.target;
                // Deletion is delegated to FileDeleter with the file as given.
                FileDeleter.delete(file);
            break;
            case 5:
                GifshowActivity.handleDeferred((GifshowActivity)this.target);
            break;
            case 6:
                ((NewProgressFragment)this.target).dismissSafely();
            break;
            case 7:
                new DeviceStatCollectTask((AppDeviceStatCollector)this.target).run();
            break;
            case 8: {
                // Same foreground check and move-to-front as type 0, applied to the activity UI
                // component.
                ZtGameActivityUIComponent zt = (ZtGameActivityUIComponent)this.target;
                // foreground
                if (!zt.inBackground) {
                    ActivityManager activityManager = (ActivityManager)zt.mGameActivity.getSystemService("activity");
                    if (activityManager != null) {
                        // Task lookup by game id works as in type 0; a missing task leaves the
                        // order as it is.
                        ActivityManager.AppTask appTaskByGameId = FrogTaskStackUtil.getAppTaskByGameId(activityManager, zt.mZtGameStartUpParam.getGameInfo().getGameId());
                        String tag = "ZtGameActivityUIComponent";
                        ZtGameLog.d(tag, " moveToFront ... ");
                        if (appTaskByGameId != null) {
                            try {
                                // Errors here are logged and swallowed, exactly as in type 0.
                                appTaskByGameId.moveToFront();
                            } catch (Exception e) {
                                ZtGameLog.d(tag, " recoveryAppTask " + e.getMessage());
                            }
                        }
                    }
                }
            break;
            }
            case 9:
                ((TelleFenCloseAndMoreView)this.target).closeAndMoreListener.onCloseClick();
            break;
            default:
                // Any type outside 0 to 9 lands here, so an unexpected code is treated as a
                // request to set the drag container to state 2.
                DragContainerView container = (DragContainerView)this.target;
                container.setState(2);
        }
    }
}
