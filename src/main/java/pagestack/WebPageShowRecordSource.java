/*
 * Source interface that returns the list of WebPageShowRecord entries to callers.
 */
package pagestack;

import com.velbeno.gifshow.api.webview.WebPageShowRecord;

import java.util.List;

public interface WebPageShowRecordSource {
    List<WebPageShowRecord> getRecords();
}
