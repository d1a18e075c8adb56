package pengine;

import app.storage3.BaseStatReporter;
import com.kwai.frog.game.engine.adapter.engine.base.KRT11Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT1Activity;
import com.kwai.frog.game.engine.adapter.multiprocess.prestart.PreStartGame1Service;

/**
 * Pre-start target for process :tellefen0; the suffix is one below the class number, and the service
 * class serves as the tag.
 */
public final class PreStartConfig1 extends ProcessLaunchTarget {

    @Override
    public String getActivityName() {
        // Android P or later launches KRT11Activity; older versions launch KRT1Activity.
        return (BaseStatReporter.isAndroidPOrLater() ? KRT11Activity.class : KRT1Activity.class).getName();
    }

    @Override
    public String getTag() {
        return PreStartGame1Service.class.getName();
    }

    @Override
    public String getProcessName() {
        return ":tellefen0";
    }
}
