/*
 * Task type based on LeakTaskBase that carries a LeakFixerHolder in its public hook field.
 */
package beldato;

import fixtask.LeakTaskBase;

public class ActivityLeakTask extends LeakTaskBase {

  public LeakFixerHolder hook;

}
