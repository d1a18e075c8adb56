package app.tasks;

import com.google.common.base.Supplier;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.init.module.ABTestInitModule;

/**
 * Supplier singleton returning the remote switch reportUsedABTestKeys as a boxed Boolean, with
 * false as the default value.
 */
public final class ReportAbTestSupplier implements Supplier {
  public static final ReportAbTestSupplier INSTANCE = new ReportAbTestSupplier();

  public final Object get() {
    Supplier<Boolean> enabledSupplier = ABTestInitModule.enabledSupplier;
    return SwitchManager.instance.getBoolean("reportUsedABTestKeys", false);
  }
}
