/*
 * Collects CPU load and thermal state and reports them to the render as one "cpu" event. report
 * takes an app usage and a system usage and drops the whole event when either falls outside the
 * open range 0 to 1. Each usage getter keeps its previous sample in a field and measures the new
 * sample against it, so every call moves the baseline for the next call. setFlag starts or stops
 * the thermal listener on a state change and takes a fresh sample of both usages. No sampling
 * happens when CPU monitoring is unsupported or no Context is available.
 */
package com.ralnetra.engine.apm;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import androidx.navigation.fragment.b_2;

import com.ralnetra.engine.internal.FrogLog;
import com.kwai.performance.overhead.battery.monitor.CpuSampler;

import java.util.HashMap;

public class ApmCpuMsg extends ApmBaseMsg {

    /**
     * Copied once from the helper's SUPPORT_CPU_MONITOR, so unsupported devices never sample.
     */
    private final boolean mCpuEnable;
    private PowerManager mPowerManager;
    private PowerManager.OnThermalStatusChangedListener mListener = null;
    /**
     * Last thermal status from the listener, kept within 0..THERMAL_STATUS_SHUTDOWN and reset to 0
     * on each start.
     */
    private int mLastStatus;

    /**
     * Previous process sample; null means there is no baseline yet, which makes the next sample a
     * first one.
     */
    private CpuSampler.CpuData mLastCpuData = null;

    private CpuSampler.SystemCpuData mLastSystemCpuData = null;

    /**
     * Created lazily by insureSampleData and reused for every later sample of both kinds.
     */
    private CpuSampler.SampleData mOutSampleData = null;


    public ApmCpuMsg(FrogApmHelper frogApmHelper) {
        super(frogApmHelper);
        mLastStatus = 0;
        mCpuEnable = frogApmHelper.SUPPORT_CPU_MONITOR;
    }

    private float getCpuUsage() {
        if (!insureSampleData()) {
            return 0;
        }
        // The first flag is true only when no earlier process sample exists.
        boolean first = mLastCpuData == null;
        CpuSampler.CpuData current = b_2.sampleProcessCpu(first, mLastCpuData);

        float cpuUsage = b_2.processCpuUsage(current, mLastCpuData, mOutSampleData);
        mLastCpuData = current;
        // Scales the result by 0.01, e.g. 42.0 becomes 0.42, which report then checks against the
        // open range 0 to 1.
        return cpuUsage * 0.01f;
    }

    private int getStatusCode() {
        // Shifts the status up by one, so status 0 is sent as 1 and status 3 is sent as 4.
        return mLastStatus + 1;
    }

    private float getSysCpuUsage() {
        if (!insureSampleData()) {
            return 0;
        }

        // Unlike getCpuUsage, no first flag is passed, so the first call may compare against a
        // null previous sample.
        CpuSampler.SystemCpuData current = b_2.sampleSystemCpu();

        float usage = b_2.systemCpuUsage(current, mLastSystemCpuData, mOutSampleData);

        mLastSystemCpuData = current;
        return usage * 0.01f;
    }

    /**
     * Returns false when monitoring is disabled or no Context exists; in that case mOutSampleData
     * stays null and a later call tries again.
     */
    private boolean insureSampleData() {
        if (!mCpuEnable) {
            return false;
        }
        if (mOutSampleData == null) {
            Context context = getRender().getContext();
            if (context == null) {
                return false;
            }
            mOutSampleData = b_2.samplingContext(context);
        }
        return true;
    }

    private void startThermal() {
        Context context = getRender().getContext();

        // The thermal listener API needs Android 10 (Q) or later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            FrogLog.e("FrogApmCpu", "startThermal not support");
            return;
        }

        // Clears the status on each start so an earlier reading is not reported after a restart.
        mLastStatus = 0;
        try {
            if (mPowerManager == null) {
                mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            }
            if (mPowerManager == null) {
                return;
            }
            // The listener is built once and reused, so stopThermal removes the same instance that
            // was added.
            if (mListener == null) {
                mListener = status -> {
                    FrogLog.v("FrogApmCpu", "thermal status:" + status);
                    // Statuses outside the known range are ignored and the previous value is kept.
                    if (status >= 0 && status <= PowerManager.THERMAL_STATUS_SHUTDOWN) {
                        mLastStatus = status;
                    }
                };
            }
            mPowerManager.addThermalStatusListener(mListener);
        } catch (Exception e) {

        }
    }

    private void stopThermal() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            FrogLog.e("FrogApmCpu", "stopThermal not support");
            return;
        }

        try {
            if (mPowerManager != null) {
                if (mListener != null) {
                    mPowerManager.removeThermalStatusListener(mListener);
                }
            }
        } catch (Exception e) {

        }


    }

    @Override
    public int msgWhat() {
        return 10001;
    }

    @Override
    public void report(long run) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("event", "cpu");

        //app cpu usage
        float app = ApmBaseMsg.clampFinite(getCpuUsage());
        // Returning here also skips the system sample, so the next system reading spans a longer
        // period since its baseline was not moved.
        if (app <= 0 || app >= 1) {
            // 小于0 || 大于1，一般是异常值，没必要上报
            return;
        }
        param.put("app_cpu_usage", app);

        //system cpu usage
        float sys = ApmBaseMsg.clampFinite(getSysCpuUsage());
        if (sys <= 0 || sys >= 1) {
            return;
        }
        param.put("system_cpu_usage", sys);

        //thermal_state
        int thermalCode = getStatusCode();
        // Reports the shifted code from getStatusCode, never the raw status.
        param.put("thermal_state", thermalCode);

        // run time
        param.put("run_dur", run);

        getRender().report("KS_FROG_ENGINE_PERF", param);
    }

    @Override
    public boolean setFlag(boolean flag) {
        boolean change = super.setFlag(flag);
        if (change) {
            if (flag) {
                startThermal();
            } else {
                stopThermal();
            }

            // Samples both usages on every enable or disable, so the first report after a start
            // measures from this moment.
            getCpuUsage();
            getSysCpuUsage();
        }
        return change;
    }
}
