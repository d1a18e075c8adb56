/*
 * Adds a bucket event to startup tracking when the application's post-create step runs. The bucket
 * value comes from HotStartConfigHelper.
 */
package com.velbeno.gifshow.apm.startup

import abtest.HotStartConfigHelper
import com.kwai.performance.fluency.startup.monitor.tracker.BusinessTracker

object StartupBusinessTracker : BusinessTracker() {

    override fun onApplicationPostCreate() {
        super.onApplicationPostCreate()
        // The bucket value is resolved lazily by the tracker
        trackEvent("bucket", null, { getBucket() })
    }

    @JvmStatic
    fun getBucket(): Any {
        // An empty string stands in for a null bucket, so the tracked value is never null.
        return HotStartConfigHelper.getBucket() ?: "";
    }
}
