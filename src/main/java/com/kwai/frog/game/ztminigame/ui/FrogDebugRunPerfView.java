/*
 * Shows runtime performance figures in a debug panel. setDebugRunPerfContent reads CPU, memory,
 * jank and fps entries from a map and writes formatted text into whichever text views are set.
 * Percentages and byte counts go through the two static helpers, which return "E" when a value
 * cannot be parsed. Jank events are tallied in three counters that persist across calls, so the
 * jank line shows running totals rather than the latest sample.
 */
package com.kwai.frog.game.ztminigame.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import strings.KeyPrefixer;

import java.util.Map;

public final class FrogDebugRunPerfView extends LinearLayout {

    public int jank1Count;
    public int jank2Count;
    public int jank3Count;

    public TextView systemCpuText;
    public TextView appCpuText;
    public TextView memText;
    public TextView memRelativeText;
    public TextView jankText;
    public TextView fpsText;

    /**
     * Parses the value as a double, multiplies by 100 and keeps two decimals, so "0.1234" becomes
     * "12.34%". String.format uses the default locale, so the decimal separator can be a comma.
     */
    public static final String formatPercent(String value) {
        String result = "E";
        try {
            result = String.format("%.2f", new Object[]{Double.parseDouble(value) * 100.0D}) + "%";
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Converts bytes to megabytes with integer division, which truncates: "268435456" gives
     * "256MB" and "1572864" gives "1MB". Values with a fraction or beyond the int range fail to
     * parse and give "E".
     */
    public static final String formatMemory(String value) {
        String result = "E";
        try {
            result = Integer.parseInt(value) / 1024 / 1024 + "MB";
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * A missing or null entry leaves that view's previous text in place, and a null view field
     * also skips the update.
     */
    public final void setDebugRunPerfContent(Map<String, ? extends Object> content) {
        Object systemPercent = content.get("system_cpu_usage");
        Object appPercent = content.get("app_cpu_usage");
        if (systemPercent != null) {
            TextView systemCpuView = systemCpuText;
            if (systemCpuView != null) {
                systemCpuView.setText(formatPercent(systemPercent.toString()));
            }
        }

        if (appPercent != null) {
            TextView appCpuView = appCpuText;
            if (appCpuView != null) {
                appCpuView.setText(formatPercent(appPercent.toString()));
            }
        }

        Object mem = content.get("mem");
        Object memRelative = content.get("mem_relative");
        if (mem != null) {
            TextView memView = memText;
            if (memView != null) {
                memView.setText(formatMemory(mem.toString()));
            }
        }

        if (memRelative != null) {
            TextView memRelativeView = memRelativeText;
            if (memRelativeView != null) {
                memRelativeView.setText(formatMemory(memRelative.toString()));
            }
        }

        // Both helpers are called even when these keys are absent, since each one ignores a null
        // value.
        setJankContent(content.get("jank_type"));
        setFpsContent(content.get("fps"));
    }

    private final void setJankContent(Object value) {
        if (value != null) {
            // Only "1", "2" and "3" increment a counter. Any other value still rewrites the text
            // with the unchanged totals.
            switch (value.toString()) {
                case "1":
                    ++jank1Count;
                    break;
                case "2":
                    ++jank2Count;
                    break;
                case "3":
                    ++jank3Count;
                    break;
                default:
                    break;
            }

            TextView jankView = jankText;
            if (jankView != null) {
                // The text is the three totals joined by ", " and closed with ']'.
                jankView.setText(
                        KeyPrefixer.newBuilder('[')
                                .append(jank1Count).append(", ")
                                .append(jank2Count).append(", ")
                                .append(jank3Count).append(']')
                                .toString()
                );
            }
        }
    }

    private final void setFpsContent(Object value) {
        if (value != null) {
            TextView fpsView = fpsText;
            if (fpsView != null) {
                fpsView.setText(value.toString());
            }
        }

    }

    /**
     * Passes a null context to the LinearLayout constructor. Only subclasses or code in the same
     * package can call it.
     */
    protected FrogDebugRunPerfView() {
        super(null);
    }
}
