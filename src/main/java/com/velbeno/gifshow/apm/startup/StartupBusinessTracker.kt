package com.velbeno.gifshow.apm.startup

import app.AppContextHolder
import com.kwai.performance.fluency.startup.monitor.tracker.BusinessTracker

object StartupBusinessTracker : BusinessTracker() {

    override fun onApplicationPostCreate() {
        super.onApplicationPostCreate()
        // The bucket value is resolved lazily by the tracker
        trackEvent("bucket", null, { getBucket() })
    }

    /**
     * Falls back to an empty string so the tracked value is never null.
     */
    private fun getBucket(): Any {
        return AppContextHolder.getBucket() ?: "";
    }
}
