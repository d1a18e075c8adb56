package app.startup5;

import java.io.File;

import app.connection.y_2;

import x90.a_2;
import x90.l_2;

import y90.q_2;

public final class RootDir extends q_2<File> implements a_2<File> {
    public static final RootDir INSTANCE = new RootDir();

    @Override // x90.a_2
    public final File invoke() {
        StartupFiles startupFiles = StartupFiles.instance;
        l_2 rootDirInvoker = StartupFiles.rootDirInvoker;
        if (rootDirInvoker != null) {
            // All startup files live under the directory returned for the key "startup".
            return (File) rootDirInvoker.invoke("startup");
        }
        // Reached only when rootDirInvoker is unset; the throw ends the call.
        y_2.x("mRootDirInvoker");
        throw null;
    }

    public RootDir() {
        super(0);
    }
}
