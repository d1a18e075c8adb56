/*
 * Holds process-wide static upload state: the current task, an application context and file filter
 * listeners.
 */
package upload;

import android.content.Context;

import com.kwai.logger.upload.internal.FileFilterListener;

import java.util.ArrayList;
import java.util.List;

public class UploadState {
    public static UploadTask uploadTask;
    public static Context appContext;
    public static List<FileFilterListener> fileFilters = new ArrayList<>();
}
