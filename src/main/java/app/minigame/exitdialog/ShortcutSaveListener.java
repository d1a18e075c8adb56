/*
 * Callback for desktop shortcut saving. On completion it reschedules the owning
 * CommonDialogListener's moveToBackTask after the action's moveToBackDelay, replacing any pending
 * post. The success and fail callbacks do nothing, so the move is triggered only by
 * saveShortcutComplete.
 */
package app.minigame.exitdialog;

import com.velbeno.utility.Handlers;

import com.velbeno.gifshow.minigame.shortcut.listeners.ShortcutListener;

import java.util.Objects;

// 快捷方式保存监听
public final class ShortcutSaveListener implements ShortcutListener {
    public final CommonDialogListener dialogHost;
    public final long delayMillis;

    @Override
    public void saveShortcutComplete() {
        // 完成之后适时的把游戏推到后台去
        CommonDialogListener commonDialogListener = this.dialogHost;
        long j = this.delayMillis;
        Objects.requireNonNull(commonDialogListener);
        // Removing first keeps a single pending move-to-back even if handleDialogAction had
        // already posted one.
        Handlers.mainHandler.removeCallbacks(commonDialogListener.moveToBackTask);
        Handlers.mainHandler.postDelayed(commonDialogListener.moveToBackTask, j);
    }

    @Override
    public void saveShortcutFail(String str) {
    }

    @Override
    public void saveShortcutSuccess() {
    }

    public ShortcutSaveListener(CommonDialogListener commonDialogListener, long j) {
        this.dialogHost = commonDialogListener;
        this.delayMillis = j;
    }
}
