/*
 * Mutable record of one HTTP call: names, timing points and cost breakdowns, byte sizes, status
 * and error details, and retry count. HttpLogger.fillResponseInfo fills protocol, responseCode,
 * logId and the two size fields.
 */
package net.jalvovia.monitor;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HttpCallInfo {
  public String bizName;
  public String protocol;
  public String host;
  public String remoteIp;
  public long requestTimestamp;
  public long responseTimestamp;
  public long requestStartMs;
  public long requestEndMs;
  public long totalCostMs;
  public long firstByteMs;
  public long requestBodySize;
  public long responseBodySize;
  public long requestBytes;
  public long responseCode;
  public int errorCode;
  public String errorMessage;
  public long connectionCount;
  public long requestCount;
  /**
   * transient keeps the OkHttp objects out of Java serialization and Gson output; volatile makes
   * writes visible across threads.
   */
  public transient volatile Request request;
  public transient volatile Response response;
  public Map<String, String> headers;
  public volatile boolean finished;
  public final Object lock = new Object();
  public long sslCostMs;
  public long dnsCostMs;
  public long connectCostMs;
  public String netType = "";

  public String logId;

  public int retryCount;
}
