package request;

/**
 * The options of a KRN page's request, as its request listener is told at its end; no caller reads a member of it.
 */
public final class RequestOption {
}
