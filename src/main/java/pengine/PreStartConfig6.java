package pengine;

import app.storage3.BaseStatReporter;
import com.kwai.frog.game.engine.adapter.engine.base.KRT16Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT6Activity;
import com.kwai.frog.game.engine.adapter.multiprocess.prestart.PreStartGame6Service;

/**
 * Pre-start target for process :tellefen5; the suffix is one below the class number, and the service
 * class serves as the tag.
 */
public final class PreStartConfig6 extends ProcessLaunchTarget {
    @Override
    public String getActivityName() {
        // Android P or later launches KRT16Activity; older versions launch KRT6Activity.
        return (BaseStatReporter.isAndroidPOrLater() ? KRT16Activity.class : KRT6Activity.class).getName();
    }

    @Override
    public String getTag() {
        return PreStartGame6Service.class.getName();
    }

    @Override
    public String getProcessName() {
        return ":tellefen5";
    }
}
