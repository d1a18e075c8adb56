package com.kwai.network.core;

/**
 * A request whose body is a JSON text, posted to the URL its subclass names.
 */
public abstract class BaseJsonRequest implements ReportService.Request {
    private String mBody = "";

    @Override
    public abstract String getUrl();

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }
}
