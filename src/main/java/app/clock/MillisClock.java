/*
 * Single-method source of a long time reading, so callers can take the clock as a dependency.
 */
package app.clock;

public interface MillisClock {

    public abstract long now();

}
