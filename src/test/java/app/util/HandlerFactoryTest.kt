/*
 * Checks that HandlerFactory's handlers mark sent messages asynchronous only when asked. It also
 * checks that the main dispatcher posts coroutine blocks to the main looper, while its immediate
 * form runs them inline on the main thread.
 */
package app.util

import android.os.Looper
import android.os.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandlerFactoryTest {

    /**
     * Sends one message and returns the async flag the handler set on it while sending.
     */
    private fun sentIsAsync(async: Boolean): Boolean {
        val handler = HandlerFactory.createHandler(Looper.getMainLooper(), async)
        val message = Message.obtain(handler)
        handler.sendMessage(message)
        return message.isAsynchronous
    }

    @Test
    fun asyncHandlerSendsAsynchronousMessagesOnlyWhenAsked() {
        assertTrue(sentIsAsync(true))
        assertFalse(sentIsAsync(false))
    }

    @Test
    fun factoryDispatcherRunsBlocksThroughTheLooperUnlessImmediate() {
        val dispatcher = HandlerFactory.mainDispatcher!!
        val steps = mutableListOf<String>()

        CoroutineScope(dispatcher).launch { steps += "posted" }
        CoroutineScope(dispatcher.immediate).launch { steps += "immediate" }
        // Only the immediate block has run; the posted one is still waiting in the looper queue.
        assertEquals(listOf("immediate"), steps)

        // Draining the main looper runs the posted block.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("immediate", "posted"), steps)
    }
}
