// Stand-in for the maker's script engine (script, not served here): evaluates a function's arguments.
package script;

/**
 * Evaluates the arguments a built-in receives; values stand for themselves, and a missing
 * argument is a failure.
 */
public class Interpreter {
    public Value evaluate(Value value) {
        return value != null ? value : new FailureValue("missing argument");
    }
}
