package app.util7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.util.InteractivePermissionUtil;
import com.velbeno.utility.AppContextHolder;

/**
 * Permission checks and the way to the app's system settings page.
 */
public final class PermissionSettingsNavigator {

    private PermissionSettingsNavigator() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static boolean isStoragePermissionGranted() {
        return hasPermission(AppContextHolder.appContext, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static boolean hasReadStoragePermission() {
        return hasPermission(AppContextHolder.appContext, "android.permission.READ_EXTERNAL_STORAGE");
    }

    /** True while the system would still show its request dialog after an earlier denial. */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Opens the system's details page of this app. */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows the dialog that sends the user to the settings page for a permission the system no
     * longer asks for; it is held in InteractivePermissionUtil.settingDialog.
     */
    public static void showSettingsGuide(Activity activity, String permission) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        if (InteractivePermissionUtil.settingDialog != null && InteractivePermissionUtil.settingDialog.isShowing()) {
            InteractivePermissionUtil.settingDialog.dismiss();
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(permission)
                .setPositiveButton(android.R.string.ok, new PermissionSettingClickListener((FragmentActivity) activity, null))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        InteractivePermissionUtil.settingDialog = dialog;
        dialog.show();
    }

    /** Below Android 10 reading storage is asked for together with writing it, as one group. */
    public static boolean shouldRequestGroup(String permission) {
        return "android.permission.READ_EXTERNAL_STORAGE".equals(permission) && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q;
    }

    /** The storage group that shouldRequestGroup asks for. */
    public static String[] getPermissionGroup() {
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
