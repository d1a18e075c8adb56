package prediction;

/**
 * The client-side prediction made for a photo.
 */
public class PredictResult {
}
