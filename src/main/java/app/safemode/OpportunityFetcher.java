/*
 * Supplies the integer switch "SafeModeExitOpportunityNew", defaulting to 1, which SafeModeExit
 * memoizes to choose when safe mode exits.
 */
package app.safemode;

import com.google.common.base.Supplier;
import com.dalrario.oversea.platform.kswitch.SwitchManager;

public final class OpportunityFetcher<T> implements Supplier {
  public static final OpportunityFetcher INSTANCE = new OpportunityFetcher<>();

  @Override
  public Object get() {
    return SwitchManager.INSTANCE.getInt("SafeModeExitOpportunityNew", 1);
  }
}
