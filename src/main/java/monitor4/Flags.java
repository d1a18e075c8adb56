/*
 * Holds one process-wide switch, false until some code sets it.
 */
package monitor4;

public class Flags {

    public static boolean enabled;

}
