/*
 * Asks a list of image header parsers, in order, for an image's type or orientation. The first
 * definite answer is returned, or UNKNOWN / UNKNOWN_ORIENTATION when no parser gives one. The
 * stream variants make the stream markable, mark it once and reset it after each parser, so every
 * parser reads from the same first byte. The buffer variant passes the same buffer to each parser
 * with no reset between them.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer buffer) throws IOException {
        // A null buffer yields UNKNOWN without asking any parser, and an empty list also ends in
        // UNKNOWN.
        if (buffer != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Parsers are asked in list order, so an earlier parser wins when two could
                // recognise the format.
                ImageHeaderParser.ImageType type = list.get(i).getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream stream, ArrayPool byteArrayPool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Parsers rely on reset(), so a stream without mark support is wrapped in a buffered
        // stream that draws its arrays from the pool.
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, byteArrayPool);
        }
        // The mark limit is 5,242,880 bytes (5 MiB); reset() is assured only while a parser reads
        // at most that far past the mark.
        stream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(stream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Resetting in finally also rewinds the stream when a parser throws, though the
                // exception still ends the loop and reaches the caller.
                stream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(List<ImageHeaderParser> list, InputStream stream, ArrayPool byteArrayPool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, byteArrayPool);
        }
        stream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                int orientation = imageHeaderParser.getOrientation(stream, byteArrayPool);
                // An unknown orientation means this parser found none, so the next one is asked.
                if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    return orientation;
                }
            } finally {
                // Same reset as in getType, so the next parser again starts at the marked
                // position.
                stream.reset();
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }
}
