package app.safemode;

import com.velbeno.gifshow.util.AudioFocusHelper;

import kotlin.jvm.functions.Function0;
import scheduler.AppContextHolder;

/**
 * The lazy factory of AudioFocusInitModule's helper: makes the app's AudioFocusHelper from the
 * application context.
 */
public final class FeedConfigDescriptor implements Function0 {
    public static final FeedConfigDescriptor INSTANCE = new FeedConfigDescriptor();
    /** The same instance under the name FeatureSwitches reads. */
    public static final FeedConfigDescriptor instance = INSTANCE;

    @Override
    public final Object invoke() {
        return new AudioFocusHelper(AppContextHolder.context);
    }
}
