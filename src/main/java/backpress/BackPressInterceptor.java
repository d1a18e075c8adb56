package backpress;

/**
 * Asked before the system handles a back press; true consumes the press.
 */
public interface BackPressInterceptor {
    boolean onBackPressed();
}
