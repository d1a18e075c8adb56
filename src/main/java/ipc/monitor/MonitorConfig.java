/*
 * Holds the monitor settings read from a JSON switch value, with defaults of 30 buckets, a 4000 ms
 * threshold and a fresh FunctionConfig.
 */
package ipc.monitor;

import app.perf.config.FunctionConfig;

import com.google.gson.annotations.SerializedName;

public class MonitorConfig {
    @SerializedName("bucket_cnt")
    public int bucketCnt = 30;

    @SerializedName("ipc_report_threshold")
    public int ipcReportThreshold = 4000;

    @SerializedName("function")
    public FunctionConfig functionConfig = new FunctionConfig();
}
