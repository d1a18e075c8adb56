/*
 * Class with no state or behavior, only a public no-argument constructor.
 */
package app.core;

public final class EmptyMarker {
    public EmptyMarker() {
    }
}
