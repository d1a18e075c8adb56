package channel;

/**
 * The global crash handler's listener: CrashTrackerInitTask makes it when it sets the handler up
 * and leaves it in com.facebook.appevents.n.crashListener.
 */
public final class CrashHandlerListener {

    public CrashHandlerListener(CrashTrackerInitTask crashTrackerInitTask) {
    }
}
