package com.velbeno.gifshow.init.log;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.client.log.packages.nano.ClientLog;

import java.util.Map;

import logcallback.BatchUploadCallback;
import logsession.UploadSession;
import logupload.BatchUploader;

/**
 * The log SDK's batch uploader (the configuration names it DynamicTabsConfig): encodes a batch of
 * report events and sends it like KwaiLogUploaderOpted, the opted variant to the realtime path.
 */
public class DynamicTabsConfig implements BatchUploader<ClientLog.BatchReportEvent> {
    public final boolean opted;
    public final UploadSession session;
    public final BatchUploadCallback callback;

    public DynamicTabsConfig(boolean opted, UploadSession session, BatchUploadCallback callback) {
        this.opted = opted;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public boolean upload(ClientLog.BatchReportEvent batch, Map<String, String> headers) {
        if (batch == null) {
            return false;
        }
        return KwaiLogUploaderOpted.post(opted ? KwaiLogUploaderOpted.REALTIME_COLLECT_PATH
                : KwaiLogUploaderOpted.COLLECT_PATH, MessageNano.toByteArray(batch), headers);
    }
}
