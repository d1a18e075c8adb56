/*
 * Base for descriptors of the device and app. Subclasses supply identity, location, network and
 * build fields. The class itself derives the device model, the OS version and a locale tag from
 * the platform. Each derived value is lazy, so it is computed once per instance on first read, and
 * locale reads the subclass's context at that moment.
 */
package device

import android.content.Context
import android.os.Build
import om.getCurrentLocale
import java.util.Locale

abstract class DeviceInfo2 {
    abstract val context: Context

    abstract val appId: String
    abstract val appName: String
    abstract val channel: String
    abstract val versionName: String

    abstract val deviceId: String
    abstract val userId: String?
    abstract val sessionId: String

    abstract val latitude: Double
    abstract val longitude: Double
    abstract val city: String?

    abstract val networkType: String

    abstract val region: String?
    abstract val abTestInfo: String?
    abstract val processName: String
    abstract val userType: String?
    abstract val romVersion: String?

    val deviceModel by lazy(ManufacturerModel)

    val osVersion by lazy(OsVersion)

    val locale by lazy {
        val locale: Locale?  = context.getCurrentLocale()
        val language = locale?.language
        val country = locale?.country
        // Language en with country US gives en-us. A null or empty country keeps only the
        // lowercased language, and a null locale gives an empty string.
        if (country == null || country.isEmpty()) (language
            ?: "").lowercase(Locale.US) else "${language}-${country}".lowercase(Locale.US)
    }

    private object ManufacturerModel : () -> String {
        override fun invoke(): String {
            return "${Build.MANUFACTURER}(${Build.MODEL})"
        }
    }

    private object OsVersion : () -> String {
        override fun invoke(): String {
            return "ANDROID_" + Build.VERSION.RELEASE
        }
    }
}
