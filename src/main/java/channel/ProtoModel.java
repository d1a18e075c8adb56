package channel;

import com.velbeno.gifshow.init.tasks.BaseInitTask;

/**
 * The graphs' proto-model entry, after the account one; network and push wait for it. It runs the
 * plain init-task hooks. The graphs reach the one instance through Holder.
 */
public final class ProtoModel extends BaseInitTask {

    @Override
    public String getTaskName() {
        return "ProtoModel";
    }

    public static final class Holder {
        public static final ProtoModel instance = new ProtoModel();
    }
}
