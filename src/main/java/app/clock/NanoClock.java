/*
 * Supplies a long time reading through one method; implementations decide its source and origin.
 */
package app.clock;

public interface NanoClock {

    long nowNanos();
}
