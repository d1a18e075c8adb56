/*
 * Lazy initializer naming startupEvent.json inside the startup root directory; resolving it first
 * forces the root directory lazy and so needs rootDirInvoker.
 */
package app.startup5;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StartupEventFile extends Lambda<File> implements Function0<File> {
    public static final StartupEventFile INSTANCE = new StartupEventFile();

    @Override // x90.a_2
    public final File invoke() {
        StartupFiles startupFiles = StartupFiles.instance;
        // Builds a path only; new File creates nothing on disk.
        return new File((File) StartupFiles.rootDir$delegate.getValue(), "startupEvent.json");
    }

    public StartupEventFile() {
        super(0);
    }
}
