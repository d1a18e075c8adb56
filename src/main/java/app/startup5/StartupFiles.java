/*
 * Holds the startup file locations as lazies: the root directory from rootDirInvoker, and
 * startupEvent.json and timeCost.json inside it. Each lazy computes once on its first getValue, so
 * rootDirInvoker must be assigned before any of them is read.
 */
package app.startup5;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class StartupFiles {
    public static final StartupFiles instance = new StartupFiles();
    public static Function1<? super String, ? extends File> rootDirInvoker;
    public static final kotlin.Lazy rootDir$delegate = kotlin.LazyKt.lazy(RootDir.INSTANCE);

    public static final kotlin.Lazy<File> startupEventFile = kotlin.LazyKt.lazy(StartupEventFile.INSTANCE);

    public static final kotlin.Lazy<File> timeCostFile = kotlin.LazyKt.lazy(TimeCostFile.INSTANCE);
}
