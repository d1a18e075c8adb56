package sampling;

/**
 * The sample summary handed to the web page.
 */
public final class WebSampleRateItem {
    public Float webLog;
    public boolean isHit;
    public boolean bridgeHit;
    public Float load;
    public Float didRate;
}
