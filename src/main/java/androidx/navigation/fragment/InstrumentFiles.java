package androidx.navigation.fragment;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;

/**
 * App helper the shrinker placed in a library package: the folder the social SDK keeps its
 * instrument reports in.
 */
public final class InstrumentFiles {

    private InstrumentFiles() {
    }

    /** Null when the SDK has no folder for them. */
    public static File reportDir() {
        return InstrumentUtility.getInstrumentReportDir();
    }
}
