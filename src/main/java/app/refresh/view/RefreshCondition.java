/*
 * Single-method contract reporting, as a boolean, whether refreshing is enabled.
 */
package app.refresh.view;

public interface RefreshCondition {
    boolean isRefreshEnabled();
}
