/*
 * The outcome of one request, filled in field by field by ApiClient's parse and execute methods.
 */
package app.upload.api;

public class ApiResult {
    public boolean cancelled;
    public int httpCode;

    public ErrorMapper.ResultCode errorType;
    public String errorMessage;
    public String body;

    public long costMillis; // duration of the request
    public String url;
}
