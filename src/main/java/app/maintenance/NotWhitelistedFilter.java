/*
 * Deletion predicate for the files directory. It returns true, meaning delete, for any name that
 * is not exactly an entry of CleanUpHelper.KEEP_PREFIXES. A name such as .drafts is kept, but
 * .drafts2 is deleted.
 */
package app.maintenance;

public final class NotWhitelistedFilter implements kotlin.jvm.functions.Function1 {

    public static final NotWhitelistedFilter INSTANCE = new NotWhitelistedFilter();

    @Override
    public final Object invoke(Object o) {
        String path = (String) o;
        Boolean bool;
        if (!CleanUpHelper.KEEP_PREFIXES.contains(path)) { // 取反
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

}
