package app.hardware

import android.app.Application
import android.content.Context
import app.hardware.AppContextHolder.Companion.appContext
import com.kwai.frog.game.KSFrogGameLaunchManager
import com.kwai.frog.game.service.IFrogGameRecovery

/**
 * Split out of AppContextHolder: its application context, recovered through the game SDK's
 * recovery class while none is set.
 */
object GameContextRecovery {
        @JvmStatic
        fun resolveAppContext(): Context? {
            // The recovery path is tried only while no context is set. Any failure is swallowed,
            // so the result can still be null.
            if (appContext == null && KSFrogGameLaunchManager.getInstance().getFrogGameRecovery() != null) {
                try {
                    var iFrogGameRecovery: IFrogGameRecovery = KSFrogGameLaunchManager.getInstance().getFrogGameRecovery().newInstance() as IFrogGameRecovery
                    var application: Application? = iFrogGameRecovery.getApplication()
                    if (application != null) {
                        appContext = application.getApplicationContext()
                    }
                } catch (throwable: Throwable) {
                }
            }
            return appContext
        }
}
