package response;

/**
 * The parsed business data a ResponseWrapper carries; callers cast it to the class they asked for.
 */
public interface ResultData {
}
