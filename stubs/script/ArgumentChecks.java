// Stand-in for the maker's script engine (script, not served here): argument count checks of the built-ins.
package script;

import java.util.List;

/**
 * Refuses a built-in's call with too few or too many arguments.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void requireAtLeast(String name, int count, List<?> arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(name + " needs at least " + count + " arguments");
        }
    }

    public static void requireAtMost(String name, int count, List<?> arguments) {
        if (arguments.size() > count) {
            throw new IllegalArgumentException(name + " takes at most " + count + " arguments");
        }
    }
}
