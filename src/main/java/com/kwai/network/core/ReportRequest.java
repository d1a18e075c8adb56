package com.kwai.network.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A report request: its category names the log kind, params are sent as the body.
 */
public abstract class ReportRequest implements ReportService.Request {
    public String category;
    public final Map<String, Object> params = new HashMap<>();
}
