/*
 * Resolves the startup root directory by passing "startup" to StartupFiles.rootDirInvoker, failing
 * with an uninitialized-property exception when no invoker is set.
 */
package app.startup5;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RootDir extends Lambda<File> implements Function0<File> {
    public static final RootDir INSTANCE = new RootDir();

    @Override // x90.a_2
    public final File invoke() {
        StartupFiles startupFiles = StartupFiles.instance;
        Function1 rootDirInvoker = StartupFiles.rootDirInvoker;
        if (rootDirInvoker != null) {
            return (File) rootDirInvoker.invoke("startup");
        }
        // Throws, so the throw null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mRootDirInvoker");
        throw null;
    }

    public RootDir() {
        super(0);
    }
}
