/*
 * Builds Handlers, asynchronous ones when asked, and on first access of the object wraps an async
 * handler for the main looper in the shared mainDispatcher. Messages from an async handler are not
 * held back by synchronization barriers on the looper.
 */
package app.util

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    val mainDispatcher: HandlerDispatcher?

    init {
        // Any failure while building the dispatcher is swallowed and leaves mainDispatcher null,
        // so callers must handle null.
        mainDispatcher = runCatching {
            HandlerMainDispatcher(
                createHandler(
                    Looper.getMainLooper(), true
                ), null, false
            )
        }.getOrNull()
    }

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return try {
            if (async) {
                // From API 28 the handler comes from Handler.createAsync, reached by reflection.
                // Below that, the (Looper, Callback, boolean) constructor is tried, and if it does
                // not exist a plain synchronous handler is returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val handlerClass: Class<*> =
                        Handler::class.java
                    val createAsyncMethod =
                        handlerClass.getDeclaredMethod("createAsync", Looper::class.java)
                    createAsyncMethod.invoke(null, looper) as Handler
                } else {
                    val constructor: Constructor<Handler>
                    try {
                        constructor = Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    } catch (ignored: NoSuchMethodException) {
                        // Async constructor not available; fall back to a plain handler.
                        return Handler(looper)
                    }
                    constructor.newInstance(looper, null, true)
                }
            } else {
                Handler(looper)
            }
        } catch (t: Throwable) {
            throw t
        }
    }
}
