/*
 * Receives the backup config text from BackupConfigFetcher and chooses which entry to apply. It
 * parses the text as a JSON array of objects and applies the first entry whose bucket equals the
 * display name, using "global" when the name is empty. If no entry matches, it applies the first
 * "global" entry. Either way it calls applyBackupHost with mode 2. Parse, read and resource errors
 * from either step are logged and dropped.
 */
package app.coldstart;

import android.content.res.Resources;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.velbeno.utility.TextUtils;

import app.user.DisplayName;

import io.reactivex.observers.DisposableObserver;

public final class HotStartObserver extends DisposableObserver<String> {

    public HotStartObserver() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        HotStartConfigManager manager = HotStartConfigManager.instance;
        e.getLocalizedMessage();
        manager.getClass();
    }

    @Override
    public void onNext(String backupConfig) {
        HotStartConfigManager manager = HotStartConfigManager.instance;
        manager.getClass();
        // A failed fetch returns null, which ends here without applying anything.
        if (TextUtils.isEmpty(backupConfig)) {
            return;
        }
        try {
            String displayName = DisplayName.getDisplayName();
            if (TextUtils.isEmpty(displayName)) {
                displayName = "global";
            }
            JsonArray backups = JsonParser.parseString(backupConfig).getAsJsonArray();
            JsonObject defaultBackup = null;

            boolean found = false;
            int size = backups.size();
            // With display name "us" and buckets [global A, us B, global C], B is applied and the
            // loop returns at once; without a "us" entry, A is applied because found stops later
            // "global" entries from replacing it.
            for (int i = 0; i < size; i++) {
                JsonObject eachBackup = backups.get(i).getAsJsonObject();
                String bucket = eachBackup.get("bucket").getAsString();
                if (TextUtils.equals(bucket, displayName)) {
                    manager.applyBackupHost(eachBackup, 2);
                    return;
                }
                if (!found && TextUtils.equals(bucket, "global")) {
                    defaultBackup = eachBackup;
                    found = true;
                }
            }
            if (defaultBackup != null) {
                manager.applyBackupHost(defaultBackup, 2);
            }
        } catch (JsonSyntaxException e) {
            Log.w("HotStartObserver", "Backup config could not be parsed", e);
        } catch (Resources.NotFoundException e) {
            Log.w("HotStartObserver", "Backup config could not be applied", e);
        } catch (JsonIOException e) {
            Log.w("HotStartObserver", "Backup config could not be read", e);
        }
    }
}
