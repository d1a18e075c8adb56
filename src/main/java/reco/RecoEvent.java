package reco;

/**
 * A recommendation feedback event sent through the reco log uploader.
 */
public class RecoEvent {
}
