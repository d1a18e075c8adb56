package com.kwai.yoda.util;

import sampling.WebSampleRateItem;

/**
 * Writes a session's sample summary in the form the web page reads.
 */
public final class SampleRateUtils {

    private SampleRateUtils() {
    }

    public static String toJson(WebSampleRateItem item) {
        return GsonHelper.toJson(item);
    }
}
