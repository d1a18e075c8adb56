package em;

/**
 * An answer to the page that carries no data: the call succeeded and nothing comes back.
 */
public class EmptyResponse {
}
