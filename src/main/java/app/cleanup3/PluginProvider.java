/*
 * A Memoizer whose createValue builds the value by type: 0 gives a PushDataControl, and any other
 * value gives a UGNewDiskCleanPluginImpl.
 */
package app.cleanup3;

import com.velbeno.gifshow.apm.pushdata.PushDataControl;
import com.velbeno.gifshow.widget.conflict.config.ug.UGNewDiskCleanPluginImpl;

import lazy.Memoizer;

public final class PluginProvider extends Memoizer  {
  public final int type;

  public PluginProvider(int type) {
    super();
    this.type = type;
  }

  @Override
  public Object createValue() {
    switch (type) {
      case 0:
        return new PushDataControl();
      default:
        return new UGNewDiskCleanPluginImpl();
    }
  }
}
