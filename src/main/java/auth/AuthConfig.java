package auth;

/**
 * The sign-in settings the network config hands the API client (none are read yet).
 */
public interface AuthConfig {
}
