package app.response;

/**
 * The cold start config's watermark settings ("copa_watermark_config"); no file reads a field of it.
 */
public class CopaWatermarkConfig {
}
