/*
 * Keeps each feature's download task in featureStates and answers queries over it: whether any
 * task is DOWNLOADING, and which task matches an installer request. installer is only held here;
 * SplitFeatureManager assigns it.
 */
package fn;

import split.PluginType;
import split.SplitDownloadTask;

import app.splitinstall.PluginSpec;
import app.splitinstall.SplitInstallApi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class SplitStateRegistry implements CmdHandlerHolder {
    public SplitInstallApi installer;
    public Map<PluginType, SplitDownloadTask> featureStates = new HashMap();

    public SplitStateRegistry() {
    }

    public boolean isAnyDownloading() {
        Iterator iterator = this.featureStates.entrySet().iterator();

        while(iterator.hasNext()) {
            SplitDownloadTask value = (SplitDownloadTask)((Map.Entry)iterator.next()).getValue();
            if (value != null && value.state == SplitDownloadTask.DownloadState.DOWNLOADING) {
                StringBuilder sb = new StringBuilder();
                sb.append("feature : ");

                return true;
            }
        }
        return false;
    }

    /**
     * A task matches when its errorCode equals the request's getErrorCode(). The first match in
     * HashMap iteration order is returned, so with duplicates the result is unspecified, and no
     * match gives null.
     */
    public SplitDownloadTask findState(PluginSpec pluginSpec) {
        Iterator iterator = this.featureStates.entrySet().iterator();

        SplitDownloadTask value;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            value = (SplitDownloadTask)((Map.Entry)iterator.next()).getValue();
        } while(value.errorCode != pluginSpec.getErrorCode());

        return value;
    }
}
