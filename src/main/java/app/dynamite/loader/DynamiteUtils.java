/*
 * Empty final class whose only member is a public no-argument constructor.
 */
package app.dynamite.loader;

public final class DynamiteUtils {
    public DynamiteUtils() {
    }
}
