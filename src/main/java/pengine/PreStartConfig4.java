package pengine;

import app.storage3.BaseStatReporter;
import com.kwai.frog.game.engine.adapter.engine.base.KRT14Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT4Activity;
import com.kwai.frog.game.engine.adapter.multiprocess.prestart.PreStartGame4Service;

/**
 * Pre-start target for process :tellefen3; the suffix is one below the class number, and the service
 * class serves as the tag.
 */
public final class PreStartConfig4 extends ProcessLaunchTarget {
    @Override
    public String getActivityName() {
        // Android P or later launches KRT14Activity; older versions launch KRT4Activity.
        return (BaseStatReporter.isAndroidPOrLater() ?
                KRT14Activity.class : KRT4Activity.class).getName();
    }

    @Override
    public String getTag() {
        return PreStartGame4Service.class.getName();
    }

    @Override
    public String getProcessName() {
        return ":tellefen3";
    }
}
