/*
 * One step of a chain; it receives the next Chain to continue.
 */
package app.intercept2;

public interface Interceptor2 {
  void intercept(Chain chain);

  interface Chain {}
}
