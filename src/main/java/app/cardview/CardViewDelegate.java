/*
 * Empty type that CardViewImpl's methods take and cast to CardView$a.
 */
package app.cardview;

public interface CardViewDelegate {
}
