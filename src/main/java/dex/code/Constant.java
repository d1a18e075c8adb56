/*
 * Abstract base for constants, ordered through Comparable, with no members.
 */
package dex.code;

public abstract class Constant implements Comparable<Constant> {
}
