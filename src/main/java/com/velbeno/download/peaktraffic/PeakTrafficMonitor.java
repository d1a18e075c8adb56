package com.velbeno.download.peaktraffic;

import downloader.DownloadConfig;

/**
 * Holds the download settings for the peak-traffic checks; set by the download init task.
 */
public final class PeakTrafficMonitor {
    public static final PeakTrafficMonitor INSTANCE = new PeakTrafficMonitor();

    public volatile DownloadConfig config;

    private PeakTrafficMonitor() {
    }
}
