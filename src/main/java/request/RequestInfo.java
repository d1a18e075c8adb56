package request;

/**
 * A request that a KRN page sent, as its request listener is told of it; no caller reads a member of it.
 */
public final class RequestInfo {
}
