// Stand-in for the maker's script engine (script, not served here): a value of the script language.
package script;

/**
 * A script value; every value reads as true or false.
 */
public abstract class Value {
    public abstract Boolean asBoolean();
}
