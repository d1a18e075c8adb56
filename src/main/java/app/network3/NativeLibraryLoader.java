/*
 * Loads a native library by name through the ReLinker helper, without forcing a reload or passing
 * a listener.
 */
package app.network3;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinkerInstance;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.ReLinkerHelper;

/**
 * 网络库so加载器服务实现
 */

public final class NativeLibraryLoader extends android.support.v4.media.a_2 {

    @Override
    public void b(String name, Context context, String abi) {
        // A null context or ABI falls back to the application context and the default ABI.
        context = context == null ? AppContextHolder.appContext : context;
        abi = abi == null ? AppContextHolder.defaultAbi : abi;
        ReLinkerInstance reLinkerInstance = ReLinkerHelper.reLinker;
        ReLinkerHelper.loadLibrary(name, context, abi, false, null);
    }

}
