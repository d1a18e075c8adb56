/*
 * Static trace bookkeeping: registerSection collects distinct section names, while beginSection
 * and endSection track nesting only when tracingEnabled is set. Both return paths of endSection
 * give 0.
 */
package com.kwai.network.core;

import java.util.HashSet;
import java.util.Set;

public class TraceSections {
    public static final Set<String> sectionNames = new HashSet<>();
    public static boolean tracingEnabled = false;
    public static int depth = 0;
    public static int nesting = 0;
    public static boolean debugEnabled;

    public static void beginSection(String name) {
        if (!tracingEnabled) {
            return;
        }
        if (depth != 20) {
            throw null;
        }
        nesting += 1;
    }

    /**
     * The message is ignored.
     */
    public static void markSection(String message) {
    }

    public static float endSection(String name) {
        // Open nested sections are closed first, one per call, before the enabled flag is checked.
        if (nesting > 0) {
            --nesting;
            return 0.0F;
        } else if (!tracingEnabled) {
            return 0.0F;
        } else {
            if (--depth == -1) {
                throw new IllegalStateException("Can't end trace section. There are none.");
            }
            throw null;
        }
    }

    public static void registerSection(String name) {
        if (!sectionNames.contains(name)) {
            sectionNames.add(name);
        }
    }
}
