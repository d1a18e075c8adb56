package com.kwai.network.core;

/**
 * A report request sent to the URL its category names.
 */
public class DefaultReportRequest extends ReportRequest {
    @Override
    public String getUrl() {
        return category;
    }
}
