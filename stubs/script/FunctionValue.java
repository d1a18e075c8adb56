// Stand-in for the maker's script engine (script, not served here): a callable value.
package script;

import java.util.List;

/**
 * A function of the script; called with the interpreter and its arguments. Reads as true.
 */
public abstract class FunctionValue extends Value {
    public abstract Value call(Interpreter interpreter, List<Value> arguments);

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE;
    }
}
