package recoresponse;

/**
 * The body of the backend's answer to a recommendation log upload; no file reads a field of it.
 */
public class RecoLogResult {
}
