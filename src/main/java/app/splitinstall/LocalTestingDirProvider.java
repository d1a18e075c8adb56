/*
 * Resolves the local testing directory from the app's manifest metadata entry local_testing_dir,
 * as a path under the app's external files directory. It returns null when the package info, its
 * metadata or that entry is missing.
 */
package app.splitinstall;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.inject.Provider;

import java.io.File;

public final class LocalTestingDirProvider implements Provider {
    public final Provider contextProvider;

    public LocalTestingDirProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        Bundle bundle;
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in.
            bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (bundle == null) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        String dir = bundle.getString("local_testing_dir");
        if (dir != null) {
            return new File(context.getExternalFilesDir(null), dir);
        }
        return null;
    }
}
