/*
 * Handles the main process's reply to a Game.Local.Icon.Path request. When the reply JSON has an
 * iconPath naming an existing file, it starts an ImageLoadTask on FrogAsyncExecutor to decode that
 * file into the view, tagged just_download.
 */
package app.minigame.exitdialog;

import app.popup.DialogIconBean;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.widgets.FrogRoundImageView;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import frog.async.FrogAsyncExecutor;

import java.io.File;
import java.util.Objects;

import org.json.JSONObject;

// 图标路径响应
public final class IconPathResponseListener extends CmdHandlerCompleteListener {
    public final CommonDialogListener host;
    public final DialogIconBean dialogInfo;
    public final FrogRoundImageView view;

    @Override
    public void onResponse(int i, String str, JSONObject jSONObject, String str2) {
        // A null JSON reply is ignored, and the code and message arguments are never checked.
        if (jSONObject != null) {
            ZtGameLog.d("FrogGameCommonDialogListenerImpl", "LOCAL_ICON_PATH request " + jSONObject);
            String optString = jSONObject.optString("iconPath");
            File file = new File(optString);
            // A missing or stale iconPath fails this existence check, so nothing is loaded and the
            // view keeps its current image.
            if (file.exists()) {
                CommonDialogListener dialogListener = this.host;
                DialogIconBean dialogInfo = this.dialogInfo;
                FrogRoundImageView frogRoundImageView = this.view;
                // Fails fast if the host listener is null, because ImageLoadTask needs its
                // activity to reach the UI thread.
                Objects.requireNonNull(dialogListener);
                // 异步任务填充图片
                FrogAsyncExecutor.execute4(new ImageLoadTask(file, dialogListener, frogRoundImageView, dialogInfo, "just_download"));
            }
        }
    }

    public IconPathResponseListener(CommonDialogListener commonDialogListener, DialogIconBean dialogIconBean, FrogRoundImageView frogRoundImageView) {
        this.host = commonDialogListener;
        this.dialogInfo = dialogIconBean;
        this.view = frogRoundImageView;
    }
}
