/*
 * An empty interface that declares no methods.
 */
package app.gesture;

public interface TouchCallback {


}
