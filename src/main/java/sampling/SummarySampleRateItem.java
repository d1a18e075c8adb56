package sampling;

/**
 * The rate at which whole sessions are sampled, and the rate for device-id reports.
 */
public final class SummarySampleRateItem {
    public Float rate;
    public Float didRate;
}
