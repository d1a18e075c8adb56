package pengine;

import app.storage3.BaseStatReporter;
import com.kwai.frog.game.engine.adapter.engine.base.KRT15Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT5Activity;
import com.kwai.frog.game.engine.adapter.multiprocess.prestart.PreStartGame5Service;

/**
 * Pre-start target for process :tellefen4; the suffix is one below the class number, and the service
 * class serves as the tag.
 */
public final class PreStartConfig5 extends ProcessLaunchTarget {
    @Override
    public String getActivityName() {
        // Android P or later launches KRT15Activity; older versions launch KRT5Activity.
        return (BaseStatReporter.isAndroidPOrLater() ?
                KRT15Activity.class : KRT5Activity.class).getName();
    }

    @Override
    public String getTag() {
        return PreStartGame5Service.class.getName();
    }

    @Override
    public String getProcessName() {
        return ":tellefen4";
    }
}
