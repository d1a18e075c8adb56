// Stand-in for the maker's IDC host selection library (com.kuaishou.godzilla.idc, not served here): the result of testing one host.
package com.kuaishou.godzilla.idc;

/**
 * When the test of a host started and ended (ms), what it cost, and how it answered.
 */
public class KwaiSpeedTestResult {
    public KwaiIDCHost host;
    public long startTime;
    public long endTime;
    public long cost;
    public String mException;
    public String mTspCode;
    public int mReponseCode;

    public KwaiSpeedTestResult(KwaiIDCHost host, long startTime, long endTime, int responseCode, String exception, String tspCode) {
        this.host = host;
        this.startTime = startTime;
        this.endTime = endTime;
        this.cost = endTime - startTime;
        this.mReponseCode = responseCode;
        this.mException = exception;
        this.mTspCode = tspCode;
    }
}
