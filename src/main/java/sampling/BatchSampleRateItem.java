package sampling;

/**
 * The rates of the batch channels: bridge calls, bridge api and web logs.
 */
public final class BatchSampleRateItem {
    public Float bridgeRate;
    public Float bridgeApiRate;
    public Float webLogRate;
}
