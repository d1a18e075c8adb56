package je

import java.io.File

/**
 * The app's files dir in canonical form, where downloaded media are kept before they are copied.
 */
object GameConfigManager {
    @JvmStatic
    val canonicalFilesDir: File
        get() = AppDirectories.INSTANCE.rootDir.canonicalFile
}
