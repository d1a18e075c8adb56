package app.config2;

import app.setting.ChallengeSupplier;

import com.velbeno.gifshow.config.api.IConfigApiService;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The config API service, made once on first use (ChallengeSupplier.SECOND builds it).
 */
public final class ConfigApiHolder {
    public static final Lazy lazyConfigApi = LazyKt.lazy(ChallengeSupplier.SECOND);

    private ConfigApiHolder() {
    }

    public static IConfigApiService getConfigApi() {
        return (IConfigApiService) lazyConfigApi.getValue();
    }
}
