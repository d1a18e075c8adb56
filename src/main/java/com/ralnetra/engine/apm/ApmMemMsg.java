/*
 * Reports a "mem" event with the process's current total PSS and its difference from the PSS
 * passed in at launch, each multiplied by 1024. Example: total 200000 and launch 150000 give
 * 204800000 and 51200000. The event is skipped when either value is not positive.
 */
package com.ralnetra.engine.apm;

import android.content.Context;

import java.util.HashMap;

import app.hardware.ProcessMemory;

public class ApmMemMsg extends ApmBaseMsg {

    private final int pss;

    public ApmMemMsg(FrogApmHelper frogApmHelper, int pss) {
        super(frogApmHelper);
        this.pss = pss;
    }

    @Override
    public int msgWhat() {
        return 10003;
    }

    @Override
    public void report(long run) {
        if (!getFlag()) {
            return;
        }
        Context c = getRender().getContext();
        if (c == null) {
            return;
        }
        int total = ProcessMemory.getMemoryInfo(c).getTotalPss();
        if (total <= 0 || pss <= 0) {
            return;
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("event", "mem");
        param.put("mem", total * 1024);
        param.put("mem_relative", (total - pss) * 1024);
        param.put("run_dur", run);

        getRender().report("KS_FROG_ENGINE_PERF", param);
    }
}
