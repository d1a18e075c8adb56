/*
 * An empty marker interface; implementing it only tags a type.
 */
package refresh.widget;

public interface RefreshMarker {
}
