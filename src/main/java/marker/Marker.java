/*
 * Declares no methods; implementing it only tags a type for instanceof checks.
 */
package marker;

public interface Marker {

}
