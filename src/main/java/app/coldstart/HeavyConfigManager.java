package app.coldstart;

import abtest.HeavyConfigHelper;
import app.account.AccountSession;
import app.config2.ConfigApiHolder;
import app.startup3.StartupState;
import config.ConfigBinding;
import prefs.PrefsWriter;

/**
 * The heavy config, the fifth start-up config: asked for once per start beside the other config
 * requests. Its share copywriting goes to the heavy config preferences, where the share platforms
 * read it.
 */
public final class HeavyConfigManager extends ConfigRegistry {

    public static final HeavyConfigManager instance = new HeavyConfigManager();

    static {
        // The one part a reader reads (HeavyConfigResponse.mShareCopywriting): the share texts by
        // platform, a JSON object as a string. An answer without it keeps the stored texts.
        instance.register(new ConfigBinding("shareCopywriting", GsonSupplier.instance, String.class) {
            @Override
            public void consume(Object value) {
                PrefsWriter.putString(HeavyConfigHelper.preferences, "shareCopywriting", (String) value);
            }
        });
    }

    /**
     * Sends the heavy config request (no red packet, no activity info). The phase is marked after
     * success or failure, as the other config requests do.
     */
    public final void requestHeavyConfig() {
        PrefsWriter.schedule(ConfigApiHolder.getConfigApi().heavyConfig(AccountSession.currentUser.getId(), 0L, ""))
                .doFinally(() -> StartupState.markPhaseReached("heavyConfig"))
                .subscribe(dispatcher, ErrorIgnoreConsumer.instance);
    }
}
