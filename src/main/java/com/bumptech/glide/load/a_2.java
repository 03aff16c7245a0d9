/*
 * Asks a list of ImageHeaderParser instances, in list order, for an image's orientation or its
 * ImageType, reading from one of three sources: a ParcelFileDescriptorRewinder, an InputStream or
 * a ByteBuffer. Each public source method wraps the call for one parser in a g_2 (orientation) or
 * h_2 (type) callback and hands it to d or h. Those two stop at the first parser that gives a
 * usable answer. Stream and descriptor sources are put back at their start after every parser, so
 * the next parser reads the same bytes.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import e5.b_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import k5.d0_2;

public final class a_2 {
    /**
     * Callback that d runs once per parser; a return of -1 means this parser found no orientation
     * and the next one is tried.
     */
    public interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Callback that h runs once per parser; a return of UNKNOWN lets the next parser try.
     */
    public interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public static int a(List<ImageHeaderParser> imageHeaderParsers, final ParcelFileDescriptorRewinder rewinder, final b_2 byteArrayPool) throws IOException {
        return a_2.d(imageHeaderParsers, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                d0_2 imageReader = null;
                int orientation;
                try {
                    // Each parser gets a new FileInputStream over the descriptor that rewindAndGet
                    // returns, so a parser that read part of the file does not leave the next one
                    // in mid-file.
                    imageReader = new d0_2(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = imageHeaderParser.getOrientation(imageReader, byteArrayPool);
                } catch (Throwable th) {
                    if (imageReader != null) {
                        try {
                            imageReader.close();
                        } catch (IOException e2) {
                        }
                    }
                    rewinder.rewindAndGet();
                    throw th;
                }
                try {
                    imageReader.close();
                } catch (IOException e) {
                }
                // Rewinding after a success too leaves the descriptor at its start for the next
                // parser or for the caller.
                rewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    public static int b(List<ImageHeaderParser> imageHeaderParsers, InputStream imageStream, final b_2 byteArrayPool) throws IOException {
        // A null stream gives -1 without asking any parser.
        if (imageStream == null) {
            return -1;
        }
        InputStream markedStream = imageStream;
        // Replaying the stream for each parser needs mark and reset, so a stream without mark
        // support is wrapped in d0_2 before mark is called.
        if (!imageStream.markSupported()) {
            markedStream = new d0_2(imageStream, byteArrayPool);
        }
        // The mark covers 5242880 bytes (5 MiB); under the InputStream contract, reset may fail if
        // a parser reads further than that.
        markedStream.mark(5242880);
        final InputStream inputStream = markedStream;
        return a_2.d(imageHeaderParsers, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(inputStream, byteArrayPool);
                } finally {
                    // reset runs in finally, so the next parser starts at the mark even when this
                    // one throws.
                    inputStream.reset();
                }
            }
        });
    }

    public static int c(List<ImageHeaderParser> imageHeaderParsers, final ByteBuffer byteBuffer, final b_2 byteArrayPool) throws IOException {
        // A null buffer gives -1; otherwise the same buffer goes to every parser and is not reset
        // here.
        return byteBuffer == null ? -1 : d(imageHeaderParsers, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getOrientation(byteBuffer, byteArrayPool);
            }
        });
    }

    /**
     * Returns the first result other than -1. For example, parsers answering -1 and then 6 give 6,
     * and a third parser is never called. An empty list, or every parser answering -1, gives -1,
     * and an IOException from a parser ends the loop and propagates.
     */
    public static int d(List<ImageHeaderParser> list, g_2 intParserOperation) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parse = intParserOperation.a(list.get(i));
            if (parse != -1) {
                return parse;
            }
        }
        return -1;
    }

    /**
     * Same descriptor handling as a, but each parser is asked for getType instead of
     * getOrientation.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> imageHeaderParsers, final ParcelFileDescriptorRewinder rewinder, final b_2 byteArrayPool) throws IOException {
        return h(imageHeaderParsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                d0_2 imageReader = null;
                ImageHeaderParser.ImageType type;
                try {
                    imageReader = new d0_2(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = imageHeaderParser.getType(imageReader);
                } catch (Throwable th) {
                    if (imageReader != null) {
                        try {
                            imageReader.close();
                        } catch (IOException e2) {
                        }
                    }
                    rewinder.rewindAndGet();
                    throw th;
                }
                try {
                    imageReader.close();
                } catch (IOException e) {
                }
                rewinder.rewindAndGet();
                return type;
            }
        });
    }

    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> imageHeaderParsers, InputStream imageStream, final b_2 byteArrayPool) throws IOException {
        // A null stream gives UNKNOWN; otherwise the stream is replayed with the same mark and
        // reset as in b.
        if (imageStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream markedStream = imageStream;
        if (!imageStream.markSupported()) {
            markedStream = new d0_2(imageStream, byteArrayPool);
        }
        markedStream.mark(5242880);
        final InputStream inputStream = markedStream;
        return h(imageHeaderParsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(inputStream);
                } finally {
                    inputStream.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        // A null buffer gives UNKNOWN without asking any parser.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    /**
     * Same first-hit search as d, with UNKNOWN as the miss value. For example, UNKNOWN and then a
     * known type returns that type, and an empty list gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType h(List<ImageHeaderParser> list, h_2 typeParserOperation) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parse = typeParserOperation.a(list.get(i));
            if (parse != ImageHeaderParser.ImageType.UNKNOWN) {
                return parse;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
