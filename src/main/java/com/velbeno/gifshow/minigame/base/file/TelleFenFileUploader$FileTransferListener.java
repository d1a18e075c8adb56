/*
 * Callbacks for a transfer: progress against a total, a failure with a status code and
 * IOException, or a successful response string.
 */
package com.velbeno.gifshow.minigame.base.file;

import java.io.IOException;

public interface TelleFenFileUploader$FileTransferListener {

    public void onProgress(long progress, long total);

    public void onFailure(int statusCode, IOException error);

    public void onSuccess(String response);
}
