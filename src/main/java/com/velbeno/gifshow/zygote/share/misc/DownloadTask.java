package com.velbeno.gifshow.zygote.share.misc;

import android.os.AsyncTask;

import com.velbeno.gifshow.activity.KwaiActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fetches a share's picture (the url given to execute) into the file off the main thread, then
 * hands it back on the main thread: onDownloaded with the file, or onFail; a cancelled task gets
 * onCancelled instead. Nothing is handed back once the activity is finishing.
 */
public abstract class DownloadTask<T> extends AsyncTask<String, Void, File> {
    public final KwaiActivity activity;
    public final File file;

    public DownloadTask(KwaiActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    public abstract void onFail();

    public abstract void onDownloaded(File file);

    @Override
    protected File doInBackground(String... urls) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            URLConnection connection = new URL(urls[0]).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (isCancelled()) {
                        return null;
                    }
                    out.write(buffer, 0, read);
                }
            }
            return file;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File result) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (result == null) {
            onFail();
        } else {
            onDownloaded(result);
        }
    }
}
