/*
 * Reports one on/off state as a boolean.
 */
package app.model5;

public interface Toggle {
  boolean isEnabled();
}
