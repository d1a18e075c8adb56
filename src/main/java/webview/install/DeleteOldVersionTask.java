/*
 * Runnable that reports the start to analytics and then asks UtilsProcessService, through a
 * command extra, to delete old WebView core versions under the given install directory, passing
 * that directory's absolute path.
 */
package webview.install;

import webview.util.Analytics;

import android.content.Context;
import android.content.Intent;

import com.kuaishou.webkit.process.UtilsProcessService;

import java.io.File;

public class DeleteOldVersionTask implements Runnable {

    public final Context context;
    public final File installDir;

    public DeleteOldVersionTask(Context context, File installDir) {
        this.context = context;
        this.installDir = installDir;
    }

    @Override
    public void run() {
        String absolutePath = installDir.getAbsolutePath();
        try {
            // Any failure here, including a refused startService, is swallowed, so running the
            // task never throws to its executor.
            Analytics.report("core_start_delete_service", null);
            Intent intent = new Intent(context, UtilsProcessService.class);
            intent.putExtra("kw_utils_cmd_key", "cmd_del_old_version");
            intent.putExtra("install_dir", absolutePath);
            context.startService(intent);
        } catch (Throwable e) {
        }
    }
}
