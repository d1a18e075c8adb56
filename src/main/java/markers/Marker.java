/*
 * Declares no members, so implementing it adds only the type.
 */
package markers;

public interface Marker {
}
