package com.velbeno.gifshow.init.log;

import logupload.EventUploader;
import reco.RecoEvent;

/**
 * The uploader of recommendation feedback events the log configuration hands the SDK.
 */
public class RecoLogUploader implements EventUploader<RecoEvent> {
}
