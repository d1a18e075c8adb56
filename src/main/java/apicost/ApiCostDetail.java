package apicost;

import okhttp3.Request;
import okhttp3.Response;

/**
 * What is measured of one call: its request, sizes, times (elapsed-realtime ms) and answer. The
 * lock guards finished and response, which the call's end and the interceptor set from different
 * threads.
 */
public class ApiCostDetail {
    public final Object lock = new Object();
    public String url = "";
    public String host = "";
    public String requestId = "";
    public long requestSize;
    public long responseSize;
    public Request request;
    public Response response;
    public boolean finished;
    public int httpCode;
    public String errorMessage = "";
    public long taskStart;
    public long requestStart;
    public long responseStart;
    public long callEnd;
}
