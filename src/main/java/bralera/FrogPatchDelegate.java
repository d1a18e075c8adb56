/*
 * Serves two roles. It is a canvas lifecycle delegate whose callbacks all have empty bodies, and a
 * patch installer that hands dex files and dex sets to the app's loading helpers. installArchive
 * forwards to the static loadPatchFiles. That method builds new factory objects on each call and
 * passes them, with the type "path", to PatchLoader.installPatch. installDexes passes the class
 * loader and set to ModuleArgs.install with a new CrashLogger.
 */
package bralera;

import aegon.chrome.base.h_2;

import com.ralnetra.engine.FrogCanvasDelegate;

import app.crash.CrashLogger;
import app.devinfo2.ActivityResultFactory;
import app.install.PatchInstaller;
import app.install.PatchLoader;
import app.misc.ConfigHolder;
import app.module.ModuleArgs;
import app.splitinstall.PathElementFactory;

import java.io.File;
import java.util.Set;

public class FrogPatchDelegate implements FrogCanvasDelegate, PatchInstaller {

    public FrogPatchDelegate() {
        // Reading the field makes sure ConfigHolder is initialised.
        Object instance = ConfigHolder.instance;
    }

    /**
     * The argument only selects this overload and is ignored; unlike the no-argument constructor,
     * this one never reads ConfigHolder.instance.
     */
    public FrogPatchDelegate(h_2 ignored) {
    }

    @Override
    public void onDrawFrame() {

    }

    @Override
    public void onWillStart() {

    }

    @Override
    public void onDidStart() {

    }

    @Override
    public void onWillStop() {

    }

    @Override
    public void onDidError(int errCode, String errMsg) {

    }

    @Override
    public void onFirstFrameRender() {

    }





    @Override
    public boolean installArchive(ClassLoader classLoader, File dexFile, File oatDir, boolean flag) {
        return loadPatchFiles(classLoader, dexFile, oatDir, flag);
    }

    /**
     * Static so it can run without a delegate instance; the flag is passed through unchanged, and
     * the result is whatever PatchLoader.installPatch returns.
     */
    public static boolean loadPatchFiles(ClassLoader classLoader, File dexPath, File optimizedDirectory, boolean flag) {
        PathElementFactory elementFactory = new PathElementFactory();
        String type = "path";
        ActivityResultFactory activityResultFactory = new ActivityResultFactory();


        return PatchLoader.installPatch(classLoader, dexPath, optimizedDirectory, flag, elementFactory, type, activityResultFactory);
    }

    @Override
    public void installDexes(ClassLoader cl, Set aarMonitor) {
        ModuleArgs.install(cl, aarMonitor, new CrashLogger());
    }
}
