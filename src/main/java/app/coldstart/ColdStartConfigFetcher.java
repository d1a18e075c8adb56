/*
 * Maps an incoming string, the frame time, to the cold-start config request for RxJava. It gathers
 * the startup count, process stats, a dynamic fission-tab flag, device and screen values and the
 * construction-time source, then calls the config API and passes on the transformed stream. Each
 * emitted response goes to the config manager's dispatcher, and the cold-start action runs once
 * the stream completes, fails or is disposed.
 */
package app.coldstart;

import android.os.Build;

import abtest.DefaultPreferenceHelper;

import app.config2.ConfigApiHolder;
import app.device.DeviceInfo2;
import app.devinfo2.ActivityResultFactory;
import app.util7.DeviceInfoUtils;
import app.util7.DisplayUtils;
import app.util7.PreferencesHolder;

import com.velbeno.gifshow.config.api.IConfigApiService;
import com.velbeno.gifshow.util.store.DynamicConfigStore;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.ProcessStats;

import io.reactivex.functions.Function;

import request.RequestTransformer;

public final class ColdStartConfigFetcher<T, R> implements Function {

    public final String source;

    @Override
    public Object apply(Object o) {
        // The upstream item must be a String; any other type fails here with a ClassCastException.
        String choreographerFrameTime = (String) o;
        DefaultPreferenceHelper.keys.add("Startup");
        // Reads the stored "startup" integer, which is 0 when unset, and sends it as text.
        String startup = String.valueOf(DefaultPreferenceHelper.preferences.getInt("startup", 0));
        String processInfo = ActivityResultFactory.format(ProcessStats.read(AppContextHolder.appContext));
        IConfigApiService configApiService = ConfigApiHolder.getConfigApi();
        DynamicConfigStore store = DynamicConfigStore.INSTANCE;
        // Is false when the dynamic config holds no value under this key.
        boolean fissionTabShow = DynamicConfigStore.preferences.getValue()
                .getBoolean("home_dynamic_config_fission_tab_show", false);
        // The source given at construction is forwarded unchanged among the request arguments.
        return RequestTransformer.transform(configApiService.getColdStartConfig(
                fissionTabShow, DeviceInfo2.osName,
                DeviceInfo2.sdkVersion, startup, DeviceInfo2.deviceType,
                DefaultPreferenceHelper.getOriginChannel(), "",
                choreographerFrameTime, "1",
                DeviceInfoUtils.getPackageSignatureMd5(DeviceInfo2.deviceId), processInfo,
                String.valueOf(DisplayUtils.getScreenHeight(AppContextHolder.appContext)),
                String.valueOf(DisplayUtils.getScreenWidth(AppContextHolder.appContext)),
                DeviceInfo2.userAgentPrefix, DeviceInfo2.userAgentSuffix, source,
                Build.BOARD, PreferencesHolder.getString("beauty_elastic_info", "")
        )).doOnNext(ColdStartConfigManager.INSTANCE.dispatcher).doFinally(ColdStartAction.INSTANCE);
    }

    public ColdStartConfigFetcher(String source) {
        this.source = source;
    }
}
