package store

import java.lang.reflect.Type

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
    }
}
