package app.startup5;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class StartupFiles {
    public static final StartupFiles instance = new StartupFiles();
    /**
     * Must be set before rootDir is first read, or that read throws.
     */
    public static Function1<? super String, ? extends File> rootDirInvoker;
    public static final l90.d rootDir$delegate = l90.e_2.b(RootDir.INSTANCE);

    public static final l90.d startupEventFile = l90.e_2.b(StartupEventFile.INSTANCE);

    public static final l90.d timeCostFile = l90.e_2.b(TimeCostFile.INSTANCE);
}
