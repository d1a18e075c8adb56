/*
 * Background task that decodes an icon file into a bitmap and hands it, together with the view,
 * icon bean and source tag, to ImageApplyTask on the activity's UI thread. CommonDialogListener
 * starts it for a cached path, and IconPathResponseListener starts it for a freshly returned one.
 */
package app.minigame.exitdialog;

import android.graphics.Bitmap;

import app.popup.DialogIconBean;

import com.kwai.frog.game.combus.utils.BitmapUtil;
import com.kwai.frog.game.combus.widgets.FrogRoundImageView;

import java.io.File;

// 图片加载任务
public final class ImageLoadTask implements Runnable {
    public final File file;
    public final CommonDialogListener listener;
    public final FrogRoundImageView view;
    public final DialogIconBean dialogInfo;
    public final String source;

    @Override
    public final void run() {
        Bitmap decodeFile = BitmapUtil.decodeFile(this.file);
        // A failed decode posts nothing, so the view keeps its previous image and no fill log is
        // written.
        if (decodeFile != null) {
            FrogRoundImageView frogRoundImageView = this.view;
            DialogIconBean dialogIconBean = this.dialogInfo;
            String str = this.source;
            // Views must be updated on the UI thread, so the bitmap goes through runOnUiThread on
            // the listener's activity.
            this.listener.activity.runOnUiThread(new ImageApplyTask(frogRoundImageView, dialogIconBean, decodeFile, str));
        }
    }

    public ImageLoadTask(File file, CommonDialogListener dialogListener,
                         FrogRoundImageView frogRoundImageView,
                         DialogIconBean dialogIconBean, String source) {
        this.file = file;
        this.listener = dialogListener;
        this.view = frogRoundImageView;
        this.dialogInfo = dialogIconBean;
        this.source = source;
    }
}
