package reflect;

/**
 * The reflection helpers of ReflectUtils, under the name these callers import.
 */
public final class RequestUtils extends ReflectUtils {

    private RequestUtils() {
    }
}
