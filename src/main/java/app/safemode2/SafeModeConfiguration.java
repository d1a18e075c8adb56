/*
 * Marker type for the safe-mode configuration; the reporter casts it to HostConfig before reading
 * it.
 */
package app.safemode2;

public interface SafeModeConfiguration {
}
