package app.result;

/**
 * The result that a fragment-hosted bridge call reports back to its host.
 */
public class ResultInfo {
}
