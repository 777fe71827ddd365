/*
 * Tests how ImageHeaderParserUtils asks a list of parsers in turn for an image type or
 * orientation. An unknown answer passes the question to the next parser, and the stream is rewound
 * before each parser even when it cannot mark itself. An exception ends the search, and null input
 * or an empty list gives the unknown value.
 */
package com.bumptech.glide.load

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class ImageHeaderParserUtilsTest {
    /**
     * DefaultImageHeaderParser reports these bytes as PNG in the tests below.
     */
    private val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13, 0x49, 0x48, 0x44, 0x52, 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0)
    /**
     * The array pool handed to the utils for the stream calls.
     */
    private val pool = LruArrayPool()

    // A stream without mark/reset, so the utils must wrap it.
    private fun unmarkable(bytes: ByteArray): InputStream =
        object : FilterInputStream(ByteArrayInputStream(bytes)) {
            override fun markSupported() = false
        }

    /** Reads some bytes, then knows nothing, or fails. */
    private class Skimming(val fail: Boolean = false) : ImageHeaderParser {
        /**
         * Counts getType calls, to show whether a later parser was ever asked.
         */
        var calls = 0
        /**
         * Reads six bytes before answering, so a parser after it sees the start of the data only
         * if the utils rewind the stream.
         */
        override fun getType(stream: InputStream): ImageHeaderParser.ImageType {
            calls++
            stream.read(ByteArray(6))
            if (fail) throw IOException("broken")
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        override fun getType(buffer: ByteBuffer) = ImageHeaderParser.ImageType.UNKNOWN
        override fun getOrientation(stream: InputStream, pool: ArrayPool): Int {
            stream.read(ByteArray(6))
            return -1
        }
        override fun getOrientation(buffer: ByteBuffer, pool: ArrayPool) = -1
    }

    /** Gives the first byte it reads as the orientation. */
    private class FirstByte : ImageHeaderParser by Skimming() {
        /**
         * Delegation covers every other method; only this one is replaced, and it reads a single
         * byte.
         */
        override fun getOrientation(stream: InputStream, pool: ArrayPool) = stream.read()
    }

    @Test
    fun typeFromBufferTakesTheFirstDefiniteAnswer() {
        val parsers = listOf(Skimming(), DefaultImageHeaderParser())

        // Skimming answers UNKNOWN, so the buffer goes on to the default parser.
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(png)))
        // A null buffer gives UNKNOWN.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, null as ByteBuffer?))
    }

    @Test
    fun typeFromStreamRewindsBeforeEachParser() {
        val parsers = listOf(Skimming(), DefaultImageHeaderParser())

        // Skimming has already read six bytes, yet the default parser still finds PNG, so the
        // stream was reset to its start between parsers.
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(parsers, unmarkable(png), pool))
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(emptyList(), unmarkable(png), pool))
    }

    @Test
    fun aFailingParserStopsTheSearch() {
        val later = Skimming()
        try {
            ImageHeaderParserUtils.getType(listOf(Skimming(fail = true), later), unmarkable(png), pool)
            throw AssertionError("no exception")
        } catch (e: IOException) {
            assertEquals("broken", e.message)
        }
        // The exception leaves getType before the second parser is asked.
        assertEquals(0, later.calls)
    }

    @Test
    fun orientationSkipsUnknownAndRewinds() {
        val stream = unmarkable(byteArrayOf(6, 1, 2, 3, 4, 5, 7))

        // Skimming reads 6, 1, 2, 3, 4 and 5 and gives -1; FirstByte then reads 6, not 7, which
        // shows the stream was rewound.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(listOf(Skimming(), FirstByte()), stream, pool))
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(listOf(Skimming()), unmarkable(png), pool))
        // A null stream gives -1 without any parser being asked.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(listOf(FirstByte()), null, pool))
    }
}
