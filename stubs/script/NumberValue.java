// Stand-in for the maker's script engine (script, not served here): a number.
package script;

/**
 * A number; 0 and NaN read as false.
 */
public final class NumberValue extends Value {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override
    public Boolean asBoolean() {
        return value != 0 && !Double.isNaN(value);
    }
}
