// Stand-in for the maker's logger SDK (log upload): the filter that picks the files an upload takes.
package com.kwai.logger.upload.internal;

import java.io.File;

/**
 * Decides whether a file goes into a log upload.
 */
public interface UploadFileFilter {
    boolean accept(File file);
}
