package sampling;

/**
 * The sampling rates configured for one page host.
 */
public final class SampleRateItem {
    public SummarySampleRateItem summarySampleRateItem;
    public BatchSampleRateItem batchSampleRateItem;
    public WebSampleRateItem webSampleRateItem;
}
