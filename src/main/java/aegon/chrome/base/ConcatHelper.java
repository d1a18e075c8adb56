package aegon.chrome.base;

/**
 * Joins texts in order.
 */
public final class ConcatHelper {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
