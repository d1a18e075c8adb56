/*
 * Creates Android Handlers, optionally asynchronous ones whose messages are not held back by sync
 * barriers. Async creation goes through reflection, so failures inside the async branches fall
 * back to a plain handler or throw.
 */
package ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {
  @Volatile
  private var choreographer: Choreographer? = null

  init {
    val mainHandlerHolder = runCatching {
      CmdHandlerHolder(createHandler(Looper.getMainLooper(), true), null, false)
    }.getOrNull()
  }

  @JvmStatic
  fun createHandler(looper: Looper, enableAsync: Boolean): Handler {
    return when {
      !enableAsync -> Handler(looper)
      // From API 28 the static createAsync factory is invoked reflectively with a null receiver.
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        method.invoke(null, looper) as Handler
      }
      else -> {
        val cons = try {
          Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
          )
        } catch (e: NoSuchMethodException) {
          // If the three-argument constructor is absent, the method returns a synchronous handler.
          return Handler(looper)
        }
        // The trailing true argument marks the handler asynchronous.
        cons.newInstance(looper, null, true)
      }
    }
  }
}
