/*
 * Mutable holder of a count, two flags and a text, with no behavior.
 */
package garsabex;

public class HomeMagicStatus {
    public int count;
    public boolean enabled;
    public boolean shown;
    public String text;
}
