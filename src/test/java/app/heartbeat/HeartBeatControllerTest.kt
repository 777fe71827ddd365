/*
 * Checks HeartBeatController under Robolectric. Registering stores the current day for the user
 * agent, and reading the payload encodes what was stored and then clears it. Storage is kept per
 * key across controller instances, and nothing is stored when there are no listeners or the device
 * is locked. HeartBeatCallable is also run directly for its pending-job and JSON-file kinds.
 */
package app.heartbeat

import android.content.Context
import android.os.UserManager
import android.util.Base64
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.tasks.Task
import filestore.JsonFileStore
import filestore.JsonRecord
import jobs.PendingJob
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import providers.DependencyProvider
import useragent.UserAgentSource
import java.io.ByteArrayInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class HeartBeatControllerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every controller here reports this agent, which the payload test reads back.
     */
    private val agent = DependencyProvider<UserAgentSource> { UserAgentSource { "diary/1.0" } }

    // Tasks.await refuses the main thread, which the test runs on.
    private fun <T> Task<T>.finish(): T {
        // Polls every 5 ms until the task completes, so a task that never completes hangs the
        // test; reading result then throws if the task failed.
        while (!isComplete) Thread.sleep(5)
        return result
    }

    /**
     * The default set holds one listener that overrides nothing, and a non-empty set is what lets
     * registration store anything, as withoutListenersNothingIsQueued shows.
     */
    private fun controller(key: String, listeners: Set<HeartBeatListener> = setOf(object : HeartBeatListener {})) =
        HeartBeatController(context, key, listeners, agent)

    @Test
    fun registeredDayComesBackAsGzippedBase64JsonAndIsCleared() {
        val controller = controller("main")
        controller.registerHeartBeat().finish()
        // A second registration on the same day adds no new date: the payload below still lists
        // today only once.
        controller.registerHeartBeat().finish()

        val payload = controller.heartBeatPayload.finish()
        // The payload is Base64 text of gzipped UTF-8 JSON, and this unpacks it in reverse order.
        val json = JSONObject(GZIPInputStream(ByteArrayInputStream(Base64.decode(payload, 11)))
            .readBytes().toString(Charsets.UTF_8))

        // The expected date is formatted in UTC, so the stored day must be the UTC calendar day.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        assertEquals("2", json.getString("version"))
        val beat = json.getJSONArray("heartbeats").getJSONObject(0)
        assertEquals("diary/1.0", beat.getString("agent"))
        assertEquals("[\"$today\"]", beat.getJSONArray("dates").toString())
        // Reading the payload empties the store.
        assertTrue(controller.storageProvider.get().storedHeartBeats.isEmpty())
    }

    @Test
    fun heartBeatsArePersistedPerKey() {
        controller("first").registerHeartBeat().finish()

        // A new controller with the same key sees the earlier beat, so the beat was persisted and
        // not only kept in the first instance.
        assertEquals(1, controller("first").storageProvider.get().storedHeartBeats.size)
        assertTrue(controller("second").storageProvider.get().storedHeartBeats.isEmpty())
    }

    @Test
    fun withoutListenersNothingIsQueued() {
        // This agent provider throws if asked, which proves registration returns before the agent
        // is looked up.
        val controller = HeartBeatController(context, "none", emptySet(),
            DependencyProvider<UserAgentSource> { throw AssertionError("agent asked") })

        val task = controller.registerHeartBeat()

        // The task is already complete with a null result, so no background work was queued.
        assertTrue(task.isComplete)
        assertNull(task.result)
        assertTrue(controller.storageProvider.get().storedHeartBeats.isEmpty())
    }

    @Test
    fun lockedDeviceStoresNothingAndGivesEmptyPayload() {
        // Marks the user as locked before the controller is built.
        shadowOf(context.getSystemService(UserManager::class.java)).setUserUnlocked(false)
        val controller = controller("locked")

        assertNull(controller.registerHeartBeat().finish())
        // A locked device gives an empty string, not an error.
        assertEquals("", controller.heartBeatPayload.finish())
        assertTrue(controller.storageProvider.get().storedHeartBeats.isEmpty())
    }

    @Test
    fun callableKindOneRunsThePendingJob() {
        assertEquals("done", HeartBeatCallable(PendingJob { "done" }, 1).call())
    }

    @Test
    fun callableReadsTheJsonFileOrGivesNull() {
        val store = JsonFileStore(context, "record.json")
        // With no file written yet, the read gives null.
        assertNull(HeartBeatCallable(store, 2).call())

        context.openFileOutput("record.json", Context.MODE_PRIVATE).use { it.write("{\"id\":7}".toByteArray()) }
        assertEquals(7, (HeartBeatCallable(store, 2).call() as JsonRecord).json.getInt("id"))

        // MODE_PRIVATE overwrites the file, so the next read sees only malformed JSON, which also
        // gives null.
        context.openFileOutput("record.json", Context.MODE_PRIVATE).use { it.write("{broken".toByteArray()) }
        assertNull(HeartBeatCallable(store, 2).call())
    }
}
