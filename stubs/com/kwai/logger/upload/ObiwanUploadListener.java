// Stand-in for the maker's log-upload library (Obiwan logger upload), not served here.
package com.kwai.logger.upload;

/**
 * Told how one log upload goes: progress, then success with the file token, or failure.
 */
public interface ObiwanUploadListener {

    void onFailure(int code, String message);

    void onProgress(double progress);

    void onSuccess(String result, String fileToken);
}
