package com.velbeno.download;

import app.download2.DownloadTask;

/**
 * Asked when a downloaded apk is to be installed; true means it took the install over.
 */
public interface InstallCallListener {
    boolean onInstallCall(DownloadTask task);
}
