/*
 * Fans each metrics string out to a list of reporters that starts with GameConfigManager.INSTANCE
 * and can be changed at any time through the public copy-on-write list.
 */
package image.metrics;

import com.velbeno.image.ImageConfig;

import logging.LogFacade;

import java.util.concurrent.CopyOnWriteArrayList;

public class ForwardingImageMetricsReporter implements ImageConfig.MetricsReporter {
    public CopyOnWriteArrayList<ImageConfig.MetricsReporter> reporters = new CopyOnWriteArrayList<>();

    public ForwardingImageMetricsReporter() {
        reporters.add(GameConfigManager.INSTANCE);
    }

    @Override
    public void report(String str) {
        // Size is read once, so reporters added during the loop wait for the next call, and a
        // removal can make get(i) throw, which the catch absorbs.
        int length = reporters.size();
        for (int i = 0; i < length; ++i) {
            try {
                ImageConfig.MetricsReporter reporter = reporters.get(i);
                if (reporter != null) {
                    reporter.report(str);
                }
            } catch (Exception e) {
                LogFacade.error("ForwardingImageMetricsReporter", "exception happened when get reporter");
                // Any exception, whether from get or from report, is logged and the loop goes on
                // to the remaining reporters.
                continue;
            }
        }
    }
}
