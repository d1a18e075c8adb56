package pengine;

import app.storage3.BaseStatReporter;
import com.kwai.frog.game.engine.adapter.engine.base.KRT12Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT2Activity;
import com.kwai.frog.game.engine.adapter.multiprocess.prestart.PreStartGame2Service;

/**
 * Pre-start target for process :tellefen1; the suffix is one below the class number, and the service
 * class serves as the tag.
 */
public final class PreStartConfig2 extends ProcessLaunchTarget {
    @Override
    public String getActivityName() {
        // Android P or later launches KRT12Activity; older versions launch KRT2Activity.
        return (BaseStatReporter.isAndroidPOrLater() ? KRT12Activity.class : KRT2Activity.class).getName();
    }

    @Override
    public String getTag() {
        return PreStartGame2Service.class.getName();
    }

    @Override
    public String getProcessName() {
        return ":tellefen1";
    }
}
