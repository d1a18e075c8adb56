// Stand-in for the maker's script engine (script, not served here): the result of an evaluation that failed.
package script;

/**
 * What an evaluation that failed gives, with the reason; reads as false.
 */
public final class FailureValue extends Value {
    public final String reason;

    public FailureValue(String reason) {
        this.reason = reason;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }
}
