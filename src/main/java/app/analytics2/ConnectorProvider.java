package app.analytics2;

/**
 * Gives the remote config client its analytics connector.
 */
public interface ConnectorProvider {
}
