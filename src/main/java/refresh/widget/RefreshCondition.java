/*
 * A single check that says whether refreshing is allowed now.
 */
package refresh.widget;

public interface RefreshCondition {
    boolean isRefreshable();
}
