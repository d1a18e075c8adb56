package store

import com.kwai.middleware.azeroth.kwitch.IKwaiSwitchValueChangeListener
import java.lang.reflect.Type
import storeimpl.CacheStoreImpl

/**
 * The web container's remote settings, read by key (the app's switches stand behind it); a
 * listener hears when a setting changes.
 */
interface CacheStore {
    fun <T> getValue(bizName: String? = null, key: String, type: Type, defaultValue: T): T

    fun <T> addListener(bizName: String? = null, key: String, clazz: Class<T>, listener: StoreOps.OnResponseListener<T>)

    object StoreOps {
        interface OnResponseListener<T> {
            fun onSuccess(newValue: T?)

            fun onFail()
        }

        /** The setting as a boolean, as the Java readers ask for it (mask and marker are unused). */
        @JvmStatic
        fun getBoolean(store: CacheStore, bizName: String?, key: String, defaultValue: Boolean, mask: Int, marker: Any?): Boolean =
            store.getValue(bizName, key, Boolean::class.java, defaultValue) ?: defaultValue

        /** Tells listener each new value of the setting, read as type (mask and marker are unused). */
        @JvmStatic
        fun <T> addListener(store: CacheStore, bizName: String?, key: String, type: Type, defaultValue: T,
                            listener: IKwaiSwitchValueChangeListener<T>, mask: Int, marker: Any?) {
            (store as CacheStoreImpl).addListener(bizName, key, type, defaultValue, listener)
        }
    }
}
