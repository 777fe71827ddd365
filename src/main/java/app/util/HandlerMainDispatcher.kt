package app.util

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

/**
 * Runs coroutine blocks by posting them to [handler]. The immediate form skips the post when the
 * caller is already on the handler's looper.
 */
class HandlerMainDispatcher(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : HandlerDispatcher() {

    override val immediate: HandlerMainDispatcher
        get() = if (invokeImmediately) this else HandlerMainDispatcher(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return !invokeImmediately || Looper.myLooper() != handler.looper
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String {
        val label = name ?: handler.toString()
        return if (invokeImmediately) "$label.immediate" else label
    }
}
