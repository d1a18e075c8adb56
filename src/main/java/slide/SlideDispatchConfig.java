package slide;

/**
 * Slide dispatch settings, stored as JSON by the A/B helpers.
 */
public class SlideDispatchConfig {
}
