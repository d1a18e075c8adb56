package sampling;

/**
 * The sampling decision of a session: the configured rates and the switch drawn from them.
 */
public final class SampleConfig {
    public SampleRateItem sampleRate;
    public Object sampleSwitch;
}
