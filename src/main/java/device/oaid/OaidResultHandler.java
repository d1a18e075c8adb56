/*
 * Serves as one callback object for several unrelated flows, and the meaning of target depends on
 * which interface method is called. loadOverrides treats target as a Context and reads a
 * flag-override file. onError and onSuccess treat it as an OaidManager and release its provider's
 * GAID latch. The OkHttp callbacks treat it as an upload result listener and forward the outcome
 * to it.
 */
package device.oaid;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import com.ralnetra.engine.network.upload.FrogUploadResultCallBack;
import com.kuaishou.romid.inlet.OaidHelper;

import app.oaid.OaidCallback;
import app.oaid.OaidManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import overrides.FileOverrides;
import overrides.FlagStore;
import overrides.OptionalValue;
import overrides.OverridesLoader;
import overrides.StorageCompat;

public class OaidResultHandler implements Callback, OverridesLoader, OaidCallback {

    /**
     * Its type is decided by the constructor caller, and each method casts it to the type its flow
     * needs.
     */
    public final Object target;

    public OaidResultHandler() {
        // The no-argument form stores an empty list as the target.
        this.target = new ArrayList<>();
    }

    public OaidResultHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public Object loadOverrides() {
        Context context = (Context) this.target;
        Object lock = FlagStore.lock;
        boolean debugBuild = Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug");
        boolean devKeys = Build.TAGS.contains("dev-keys");
        boolean testKeys = Build.TAGS.contains("test-keys");
        // file overrides are only read on debug builds signed with dev or test keys
        if (!debugBuild || (!devKeys && !testKeys)) {
            return OptionalValue.empty();
        }
        // When device-protected storage is supported and the given context is not already using
        // it, a device-protected context is used instead, so the file location follows that
        // storage area.
        if (StorageCompat.supportsDeviceProtectedStorage() && !context.isDeviceProtectedStorage()) {
            context = context.createDeviceProtectedStorageContext();
        }
        // Disk reads and writes are allowed on this thread for the file access, and the earlier
        // policy is restored in the finally block on every exit path.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            StrictMode.allowThreadDiskWrites();
            OptionalValue file;
            File overridesFile;
            try {
                overridesFile = new File(context.getDir("phenotype_hermetic", Context.MODE_PRIVATE), "overrides.txt");
            } catch (RuntimeException ignored) {
                overridesFile = null;
            }
            if (overridesFile != null && overridesFile.exists()) {
                file = OptionalValue.of(overridesFile);
            } else {
                file = OptionalValue.empty();
            }
            if (!file.isPresent()) {
                return OptionalValue.empty();
            }
            File source = (File) file.get();
            FileOverrides fileOverrides;
            try (BufferedReader bufferedReader =
                         new BufferedReader(new InputStreamReader(new FileInputStream(source)))) {
                HashMap overrideMap = new HashMap();
                HashMap decodedValues = new HashMap();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Each line splits on its first two spaces into package, flag name and value.
                    // The value keeps any further spaces, and lines with fewer than three parts
                    // are skipped. For example, "pkg a%20b 1 2" gives package "pkg", flag "a b"
                    // and value "1 2".
                    String[] parts = line.split(" ", 3);
                    if (parts.length == 3) {
                        String packageName = new String(parts[0]);
                        String flagName = Uri.decode(new String(parts[1]));
                        // Decoded values are cached by their raw text, so repeated values are
                        // decoded once.
                        String value = (String) decodedValues.get(parts[2]);
                        if (value == null) {
                            String rawValue = new String(parts[2]);
                            value = Uri.decode(rawValue);
                            // A value is cached only if it is under 1024 characters or decoding
                            // returned the very same string object.
                            if (value.length() < 1024 || value == rawValue) {
                                decodedValues.put(rawValue, value);
                            }
                        }
                        if (!overrideMap.containsKey(packageName)) {
                            overrideMap.put(packageName, new HashMap());
                        }
                        ((Map) overrideMap.get(packageName)).put(flagName, value);
                    }
                }
                source.toString();
                fileOverrides = new FileOverrides(overrideMap);
            } catch (IOException e) {
                // Read errors are rethrown unchecked, so the caller sees a failure rather than an
                // empty result.
                throw new RuntimeException(e);
            }
            return OptionalValue.of(fileOverrides);
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    @Override
    public void onError(String message) {
        try {
            // Exceptions here are swallowed, so the latch release below still runs.
            TextUtils.isEmpty(message);
        } catch (Throwable ignored) {
        }
        ((OaidManager) this.target).provider.releaseGaidCountDownLatch();
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // The exception message is forwarded only when a listener is present.
        if (((FrogUploadResultCallBack) this.target) != null) {
            ((FrogUploadResultCallBack) this.target).onFail(e.getMessage());
        }
    }

    @Override
    public void onSuccess(String gaid) {
        try {
            // An empty GAID leaves any earlier static value in place. That earlier value can then
            // still be saved below.
            if (!TextUtils.isEmpty(gaid)) {
                OaidHelper.GAID = gaid;
            }
        } catch (Throwable ignored) {
        }
        try {
            ((OaidManager) this.target).provider.releaseGaidCountDownLatch();
            // The value is persisted only when it is non-empty and does not start with "KWE". Any
            // exception in releasing or saving is ignored.
            if (!TextUtils.isEmpty(OaidHelper.GAID) && !OaidHelper.GAID.startsWith("KWE")) {
                ((OaidManager) this.target).provider.mPre.saveGaid(OaidHelper.GAID);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        String str = "";
        // On success the body text is read, while a failed response is closed and reported with an
        // empty string. For example, a 404 results in onResult(404, "").
        if (response.isSuccessful()) {
            str = response.body().string();
        } else {
            response.close();
        }
        if (((FrogUploadResultCallBack) this.target) != null) {
            ((FrogUploadResultCallBack) this.target).onResult(response.code(), str);
        }
    }
}
