/*
 * Loads the game engine's native libraries off the main thread, then on the main thread either
 * starts the game or shows a blocking error dialog. The library list comes from the host for the
 * engine type. Loading goes through a proxy class named in multi-process extra data when one can
 * be created, and otherwise loads each library directly through NativeLibraryLoader. On success
 * the bridge and host are marked as loaded and engineLoadState is set to 2.
 */
package app.game.ui;

import android.os.AsyncTask;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.service.IFrogSoLoaderProxy;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.NativeLibraryLoader;
import com.velbeno.utility.TextUtils;

import app.util7.ActivityContentHelper;
import drm.ErrorLogger;
import game.bridge.EngineType;
import game.ui.TelleFenErrorDialog;

public class SoLoadTask extends AsyncTask<Void, Void, Boolean> {
    public final ComponentNetwork component;
    public SoLoadTask(ComponentNetwork component) {
        this.component = component;
    }

    @Override
    public Boolean doInBackground(Void[] params) {
        ZtGameLog.d("ZtGameResDownloadComponent", " loadLibrary start ");
        IFrogSoLoaderProxy soLoaderProxy = null;
        String proxyName = this.component.getValueFromMultiProcessExtraData("extra_so_loader");
        // A proxy class that cannot be found, instantiated or cast is logged and ignored, falling
        // back to direct loading.
        if (!TextUtils.isEmpty(proxyName)) {
            try {
                Class<?> proxyClass = Class.forName(proxyName);
                Object proxyObj = proxyClass.newInstance();
                soLoaderProxy = (IFrogSoLoaderProxy)proxyObj;
            }
            catch (Exception e) {
                ErrorLogger.logError("loadLibrary error", e, "ZtGameResDownloadComponent");
            }
        }
        // Engine type 6 maps to UNITY; every other value maps to FROG_CANVAS.
        EngineType engineType = this.component.mZtGameStartUpParam.getGameEngineInfo().getEngineType() == 6 ? EngineType.UNITY : EngineType.FROG_CANVAS;
        String[] libList = this.component.mHost.getLibrary(engineType);
        
        if (libList != null && libList.length > 0) {
            if (soLoaderProxy == null) {
                String[] libs = libList;
                int count = libList.length;
                // The first library that throws stops the loop and fails the task, while libraries
                // loaded before it stay loaded.
                for(int i = 0; i < count; ++i) {
                    String lib = libs[i];
                    try {
                        NativeLibraryLoader.load(lib);
                        ZtGameLog.d("ZtGameResDownloadComponent", " loadLibrary ... " + lib);
                    } catch (Throwable e) {
                        return false;
                    }
                }
            } else if (!soLoaderProxy.loadSO(this.component.mZtGameStartUpParam.getGameInfo().getEngineType(), libList)) {
                ZtGameLog.d("ZtGameResDownloadComponent", " loadLibrary return false");
                return false;
            }

            this.component.mZtGameBridgeDelegate.setSoLoaded(true);
            this.component.mHost.setLibraryLoaded(true);
            this.component.engineLoadState = 2;
            return true;
        } else {
            // With no libraries to load the engine counts as ready, but neither the bridge nor the
            // host is marked as loaded.
            this.component.engineLoadState = 2;
            return true;
        }
    }

    @Override 
    public void onPostExecute(Boolean loadResult) {
        ZtGameLog.d("ZtGameResDownloadComponent", "引擎加载结束，加载结果:" + loadResult);
        if (!loadResult) {
            // The error dialog appears only for a live activity; otherwise a failure ends without
            // any UI.
            if (this.component.mGameActivity != null && !this.component.mGameActivity.isFinishing()) {
                TelleFenErrorDialog dialog = new TelleFenErrorDialog(this.component.mGameActivity);
                // Not cancelable, so the only way out is the button, whose type-0
                // ButtonClickListener finishes the host activity.
                dialog.setCancelable(false);
                String message =ActivityContentHelper.getString(this.component.mGameActivity.getResources(),
                        R.string.c_t);

                dialog.titleView.setText(message);
                android.view.View.OnClickListener listener = new ButtonClickListener(this.component,0);
                dialog.sureView.setOnClickListener(listener);

                dialog.show();
            } 
        } else {
            // Starts the game with argument false, whereas the download-finished path passes true.
            this.component.runGame(false);
        }
    }
}
