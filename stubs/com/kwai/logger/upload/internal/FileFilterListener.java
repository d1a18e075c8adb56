// Stand-in for the maker's log-upload library (Obiwan logger upload), not served here.
package com.kwai.logger.upload.internal;

/**
 * Decides whether a file may go into a log upload.
 */
public interface FileFilterListener {

    boolean canUpload(String path);
}
