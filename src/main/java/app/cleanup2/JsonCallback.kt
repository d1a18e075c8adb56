package app.cleanup2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Subclasses must extend this class directly with a concrete type argument, or the
 * ParameterizedType cast below fails.
 */
abstract class JsonCallback<T> : CleanupStrategy {
    override fun deleteKeys(json: String) {
        // T is read from the subclass's generic superclass
        var type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        if (type is ParameterizedType) {
            // Gson is handed a type rebuilt through TypeToken so generic arguments such as
            // List<Foo> survive.
            type = TypeToken.getParameterized(type.rawType, *type.actualTypeArguments).type
        }
        val data: T? = Gson().fromJson(json, type)
        // Gson yields null for empty or "null" input, so cleanUp is then skipped.
        data?.let { cleanUp(it) }
    }

    abstract fun cleanUp(data: T)
}
