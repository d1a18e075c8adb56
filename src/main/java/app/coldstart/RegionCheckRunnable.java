/*
 * Builds and submits a "region_check" analytics event describing where the app places the device.
 * A process-wide sampling decision is made once from the "report_log_ratio" switch and cached in
 * SwitchConfig.overrideFlag, and later runs reuse it. Devices that are not sampled still report
 * when the "us_bucket_report" switch is on. Each switch is read from the SwitchManager store first
 * and otherwise falls back to a per-region default table keyed by LocalRegion.get(). Any failure
 * is rethrown unchanged to the caller of run.
 */
package app.coldstart;

import app.connection.NullChecks;
import app.switches.SwitchConfig;
import switchconfig.SwitchConfigItem;
import app.locale.LocaleUtils;
import threads.ActivityStack;
import kotlin.random.Random;
import app.region.LocalRegion;
import app.device.DeviceInfo2;
import app.util7.DeviceInfoUtils;
import abtest.HotStartConfigHelper;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.log.DevAnalysisEventTask;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class RegionCheckRunnable implements Runnable {
    public static final RegionCheckRunnable instance = new RegionCheckRunnable();

    @Override
    public final void run() {
        try {
            boolean z = false;
            // Decide once per process whether this device reports, sampled by "report_log_ratio"
            if (SwitchConfig.overrideFlag == null) {
                SwitchManager switchManager = SwitchManager.instance;
                // Used when neither the switch store nor the regional table yields a Double,
                // giving about a one in a hundred chance to report.
                double ratio = 0.01;
                SwitchConfigItem switchConfigItem = SwitchManager.switchStore.getSwitch("report_log_ratio");
                if (switchConfigItem == null) {
                    // Regional fallback: a value that is missing or not a Double leaves the 0.01
                    // default in place.
                    Map<String, Object> regionDefaults = SwitchConfig.switchesByName.get("report_log_ratio");
                    if (regionDefaults != null) {
                        Object regionValue = regionDefaults.get(LocalRegion.get());
                        Double regionRatio;
                        if (regionValue instanceof Double) {
                            regionRatio = (Double) regionValue;
                        } else {
                            regionRatio = null;
                        }
                        if (regionRatio != null) {
                            ratio = regionRatio.doubleValue();
                        }
                    }
                } else {
                    ratio = ((Number) switchConfigItem.getValue(Double.TYPE, Double.valueOf(0.01d))).doubleValue();
                }
                // nextDouble returns a value in [0, 1), so a ratio of 0.01 samples about 1% of
                // processes, a ratio at or below zero never samples, and a ratio of 1 or more
                // always samples.
                SwitchConfig.overrideFlag = Boolean.valueOf(ratio > 0.0d && Random.Default.nextDouble() <= ratio);
            }
            Boolean flag = SwitchConfig.overrideFlag;
            NullChecks.checkNotNull(flag);
            // Unsampled devices report only when "us_bucket_report" resolves to true; a missing or
            // non-Boolean value keeps z false and ends the run.
            if (!flag.booleanValue()) {
                SwitchManager switchManager = SwitchManager.instance;
                SwitchConfigItem switchConfigItem2 = SwitchManager.switchStore.getSwitch("us_bucket_report");
                if (switchConfigItem2 == null) {
                    Map<String, Object> regionDefaults = SwitchConfig.switchesByName.get("us_bucket_report");
                    if (regionDefaults != null) {
                        Object regionValue = regionDefaults.get(LocalRegion.get());
                        Boolean bool;
                        if (regionValue instanceof Boolean) {
                            bool = (Boolean) regionValue;
                        } else {
                            bool = null;
                        }
                        if (bool != null) {
                            z = bool.booleanValue();
                        }
                    }
                } else {
                    z = switchConfigItem2.getBooleanValue(false);
                }
                if (!z) {
                    return;
                }
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("local_region", LocalRegion.get());
            jSONObject.put("remote_region", HotStartConfigHelper.getBucket());
            List<String> list = LocaleUtils.euCountryCodes;
            Locale appLocale = LocaleUtils.getAppLocale(DeviceInfo2.getApplication());
            StringBuilder sb = new StringBuilder();
            // With no app locale, str stays null and StringBuilder appends the text "null", so the
            // field reads "null_null"; an English US locale gives "en_US".
            String str = null;
            if (appLocale != null) {
                str = appLocale.getLanguage();
            }
            sb.append(str);
            sb.append('_');
            if (appLocale != null) {
                str = appLocale.getCountry();
            }
            sb.append(str);
            jSONObject.put("locale", sb.toString());
            jSONObject.put("mcc", DeviceInfoUtils.getMccCode(DeviceInfo2.getApplication()));
            jSONObject.put("local_bucket_generate_type", LocalRegion.generateType);
            ActivityStack.submit(new DevAnalysisEventTask("region_check", jSONObject));
        } catch (Throwable th) {
            // Checked exceptions from JSONObject.put pass through unwrapped by way of rethrow.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
