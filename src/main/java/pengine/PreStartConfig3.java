package pengine;

import app.storage3.BaseStatReporter;
import com.kwai.frog.game.engine.adapter.engine.base.KRT13Activity;
import com.kwai.frog.game.engine.adapter.engine.base.KRT3Activity;
import com.kwai.frog.game.engine.adapter.multiprocess.prestart.PreStartGame3Service;

/**
 * Pre-start target for process :tellefen2; the suffix is one below the class number, and the service
 * class serves as the tag.
 */
public final class PreStartConfig3 extends ProcessLaunchTarget {
    @Override
    public String getActivityName() {
        // Android P or later launches KRT13Activity; older versions launch KRT3Activity.
        return (BaseStatReporter.isAndroidPOrLater() ?
                KRT13Activity.class : KRT3Activity.class).getName();
    }

    @Override
    public String getTag() {
        return PreStartGame3Service.class.getName();
    }

    @Override
    public String getProcessName() {
        return ":tellefen2";
    }
}
