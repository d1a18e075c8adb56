package u30

import android.app.Activity
import app.account.AccountSession
import xy.ActivityResultCallback
import zy.ResultCallback

/**
 * The account actions the web bridges ask for: whether a user is logged in, the login screen, and
 * logout (an account deletion is a logout too).
 */
object AccountManager {

    @JvmStatic
    fun isLoggedIn(): Boolean = AccountSession.isLoggedIn()

    /** Opens the login screen for the given source; the callback hears whether it logged in. */
    @JvmStatic
    fun login(source: Int, activity: Activity?, callback: ActivityResultCallback?) {
        AccountSession.startLogin(source, activity, callback, null)
    }

    /** Clears the session; the callback is told once it is cleared. */
    @JvmStatic
    @JvmOverloads
    fun logout(callback: ResultCallback<Boolean>? = null, isAccountDeleted: Boolean = false) {
        AccountSession.logout(null, true, isAccountDeleted, 0)
        callback?.onSuccess(true)
    }
}
