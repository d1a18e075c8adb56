// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves: the app's side of a crash report.
package monitor2;

import android.system.ErrnoException;

import com.velbeno.gifshow.init.utils.NetworkUtils2;

import crash.ReportMessage;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;

/**
 * The crash monitor asks the app to fill a report, to write its recent lifecycle logs beside it,
 * for a file to attach, and tells it of each report sent and each field added.
 */
public interface ReportListener {
    File getAttachment(ReportMessage message, NetworkUtils2 client);

    void onReportSent(File sentFile);

    void writeLifeCycleLogs(File file);

    ReportMessage buildReport(Throwable throwable, ReportMessage message) throws FileNotFoundException, JSONException, ErrnoException;

    void addField(String key, String value);
}
