/*
 * Shows at most one low-storage dialog at a time, tracked in a static field, and logs a SHOW stat
 * event on every call, even when the dialog is already up. Tapping its action starts a cancellable
 * ClearCacheTask. Cancelling or dismissing the dialog, or the task ending, sets the field back to
 * null so the next call can show it again.
 */
package app.lowstorage;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.design.dialog.KwaiDesignIconDialog;
import com.velbeno.gifshow.util.Box;

import java.util.LinkedHashMap;
import java.util.Map;

import schedulers.AppSchedulers;
import fragmentutil.FragmentHelper;
import statlog.StatEvent;

/**
 * 磁盘空间不足提示弹框
 */
public class LowStorageDialog extends Box {

    /**
     * Non-null while a dialog is showing; the class-level synchronized on showLowStorageDialog
     * keeps two callers from both seeing null and each creating one.
     */
    public static KwaiDesignIconDialog dialog;

    public synchronized static void showLowStorageDialog(final FragmentActivity activity) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("noSpaceAction", "SHOW");
        map.put("page", activity.getClass().getSimpleName());
        AppSchedulers.background.scheduleDirect(new StatEvent(map));
        if (dialog != null) {
            return;
        }

        CharSequence title = activity.getText(R.string.r3);
        KwaiDesignIconDialog.OnClickListener clickListener = new KwaiDesignIconDialog.OnClickListener() {
            @Override
            public void onClick(KwaiDesignIconDialog iconDialog) {
                // Passing the activity twice gives the task both its context and its page name;
                // the callback resets the static field when the task completes or is cancelled.
                ClearCacheTask clearCacheTask = new ClearCacheTask(activity, activity, new Runnable() {
                    @Override
                    public void run() {
                        LowStorageDialog.dialog = null;
                    }
                });
                // The progress message is set only when the task holds an activity reference.
                if (clearCacheTask.activityRef != null) {
                    clearCacheTask.message = clearCacheTask.activityRef.get().getString(R.string.r4);
                }
                // A cancelable task can be stopped by the user, which goes through onCancelled and
                // still clears the field; progress starts at 0 of 1 before execution.
                clearCacheTask.cancelable = true;
                clearCacheTask.setProgress(0, 1);
                clearCacheTask.execute(new Void[0]);
            }
        };

        CharSequence message = activity.getText(R.string.r2);
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                LowStorageDialog.dialog = null;
            }
        };
        DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LowStorageDialog.dialog = null;
            }
        };


        // All fields and listeners are set before show, so a cancel or dismiss at any point resets
        // the static field.
        LowStorageDialog.dialog = new KwaiDesignIconDialog();
        LowStorageDialog.dialog.title = title;
        LowStorageDialog.dialog.message = message;
        LowStorageDialog.dialog.clickListener = clickListener;
        LowStorageDialog.dialog.dismissListener = dismissListener;
        LowStorageDialog.dialog.cancelListener = cancelListener;
        LowStorageDialog.dialog.cancelable = true;


        FragmentHelper.show(activity, dialog);
    }
}
