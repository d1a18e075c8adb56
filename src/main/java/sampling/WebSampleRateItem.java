package sampling;

/**
 * The sample summary handed to the web page.
 */
public final class WebSampleRateItem {
    public Float webLog;
    /** Rates of the page's api, resource, event, error and custom logs. */
    public Float api;
    public Float resource;
    public Float event;
    public Float error;
    public Float custom;
    public boolean isHit;
    public boolean bridgeHit;
    public Float load;
    public Float didRate;
}
