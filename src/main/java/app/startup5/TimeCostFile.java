/*
 * Lazy initializer naming timeCost.json in the startup root directory; this forces the root
 * directory lazy and so needs rootDirInvoker to be set.
 */
package app.startup5;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TimeCostFile extends Lambda<File> implements Function0<File> {
    public static final TimeCostFile INSTANCE = new TimeCostFile();

    @Override // x90.a_2
    public final File invoke() {
        StartupFiles startupFiles = StartupFiles.instance;
        // Only a path is built; no file is created here.
        return new File((File) StartupFiles.rootDir$delegate.getValue(), "timeCost.json");
    }

    public TimeCostFile() {
        super(0);
    }
}
