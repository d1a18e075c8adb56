/*
 * Looks up a string value for a string key.
 */
package app.model5;

public interface Resolver {
  String resolve(String key);
}
