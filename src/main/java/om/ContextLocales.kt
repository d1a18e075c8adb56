package om

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * The first locale of the context's configuration; null when it lists none.
 */
fun Context.getCurrentLocale(): Locale? {
    val configuration = resources.configuration
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        if (configuration.locales.isEmpty) null else configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        configuration.locale
    }
}
