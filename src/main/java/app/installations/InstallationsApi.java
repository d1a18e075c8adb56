package app.installations;

/**
 * The installation identity the remote config client sends with a fetch.
 */
public interface InstallationsApi {
}
