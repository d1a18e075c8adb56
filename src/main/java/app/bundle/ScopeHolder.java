package app.bundle;

/**
 * The scope a provider belongs to.
 */
public class ScopeHolder {
}
