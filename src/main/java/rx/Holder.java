/*
 * Marker interface with no methods, implemented by DelegateHolder.
 */
package rx;

public interface Holder {
}
