/*
 * Mutable holder for one int; both constructors leave it at zero.
 */
package app.core;

public final class StateHolder {
    public int value;

    public StateHolder() {
    }

    public StateHolder(AppServices companion) {
    }
}
