/*
 * Sets a loaded bitmap on the round icon view and applies the icon bean's layout, then logs which
 * source filled it, such as "use_cache".
 */
package app.minigame.exitdialog;

import android.graphics.Bitmap;

import app.popup.DialogIconBean;
import app.util2.GameUtils;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.widgets.FrogRoundImageView;

// 图片填充任务
public final class ImageApplyTask implements Runnable {
    public final FrogRoundImageView view;
    public final DialogIconBean dialogInfo;
    public final Bitmap bitmap;
    public final String source;

    @Override
    public final void run() {
        // If the bean or the bitmap is null, the view is left unchanged, but the log line below
        // still runs.
        if (this.dialogInfo != null && this.bitmap != null) {
            this.view.setImageBitmap(this.bitmap);
            GameUtils.applyLayoutParams(this.view, this.dialogInfo);
        }
        ZtGameLog.i("FrogGameCommonDialogListenerImpl", new StringBuilder("fill image by ").append(this.source).toString());
    }

    public ImageApplyTask(FrogRoundImageView frogRoundImageView,
                          DialogIconBean dialogIconBean,
                          Bitmap bitmap,
                          String source) {
        this.view = frogRoundImageView;
        this.dialogInfo = dialogIconBean;
        this.bitmap = bitmap;
        this.source = source;
    }
}
