package aegon.chrome.base;

/**
 * A string helper that the shrinker moved here: c joins three parts in order.
 */
public final class e_2 {

    private e_2() {
    }

    public static String c(String first, String second, String third) {
        return first + second + third;
    }
}
