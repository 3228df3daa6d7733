/*
 * Runs a list of image header parsers in order over one image source (a file descriptor, an input
 * stream or a byte buffer) and returns the first real answer: anything but -1 for the int queries,
 * anything but UNKNOWN for the type queries. Each public method wraps its source in a one-method
 * reader (g_2 for ints, h_2 for types) and passes it to the loops d or h, which stop at the first
 * parser that answers. Each reader restores the source before the next parser runs: stream readers
 * reset to a mark, descriptor readers build a fresh buffered stream per parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cb.b_2;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2 {
    /**
     * For each parser a new buffered stream is opened on the rewinder's descriptor, so no parser
     * sees bytes another one consumed.
     */
    public static int a(List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final b_2 arrayPool) throws IOException {
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                // Starts null so the catch block can tell whether the stream was built before the
                // failure.
                RecyclableBufferedInputStream bufferedStream = null;
                int result;
                try {
                    bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), arrayPool);
                    result = imageHeaderParser.a(bufferedStream, arrayPool);
                } catch (Throwable th) {
                    // If building the FileInputStream or its wrapper threw, there is no stream to
                    // release and only the rewinder call runs.
                    if (bufferedStream != null) {
                        bufferedStream.i();
                    }
                    parcelFileDescriptorRewinder.a();
                    // The original Throwable is rethrown after cleanup, so a parser's IOException
                    // reaches the caller unchanged and later parsers are not tried.
                    throw th;
                }
                // The success path makes the same two calls in the same order as the catch block,
                // after the result is saved.
                bufferedStream.i();
                parcelFileDescriptorRewinder.a();
                return result;
            }
        });
    }

    public static int b(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final b_2 arrayPool) throws IOException {
        // A null stream returns -1 without consulting any parser, the same value as when every
        // parser returns -1.
        if (inputStream == null) {
            return -1;
        }
        // Streams without mark support are wrapped so the mark and reset calls below work.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // 5 MB mark limit so every parser can reset to the start of the stream.
        inputStream.mark(5242880);
        // Copied into a final local because the anonymous reader captures it and the parameter was
        // reassigned above.
        final InputStream markedStream = inputStream;
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.a(markedStream, arrayPool);
                } finally {
                    // Resetting in finally puts the stream back at the mark whether the parser
                    // returns or throws; reset may fail if a parser read past the mark limit.
                    markedStream.reset();
                }
            }
        });
    }

    public static int c(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer, @NonNull final b_2 arrayPool) throws IOException {
        // A null buffer returns -1 at once.
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                // The finally step runs after every parser call, returned or thrown, before the
                // next parser is handed the same buffer.
                try {
                    return imageHeaderParser.d(byteBuffer, arrayPool);
                } finally {
                    ub.a_2.d(byteBuffer);
                }
            }
        });
    }

    /**
     * The first parser whose reader gives anything other than -1 decides the result, so list order
     * sets priority; an empty list or all -1 results gives -1. Example: results -1, 3, 6 return 3,
     * and the third parser is never called. An exception from any reader ends the scan and
     * propagates.
     */
    private static int d(@NonNull List<ImageHeaderParser> list, g_2 reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int result = reader.a(list.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    @NonNull
    public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final b_2 arrayPool) throws IOException {
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream bufferedStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), arrayPool);
                    type = imageHeaderParser.c(bufferedStream);
                } catch (Throwable th) {
                    if (bufferedStream != null) {
                        bufferedStream.i();
                    }
                    parcelFileDescriptorRewinder.a();
                    throw th;
                }
                bufferedStream.i();
                parcelFileDescriptorRewinder.a();
                return type;
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType f(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final b_2 arrayPool) throws IOException {
        // A null stream returns UNKNOWN, matching the result when no parser recognises the data.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // 5 MB mark limit so every parser can reset to the start of the stream.
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.c(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType g(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.b(byteBuffer);
                } finally {
                    ub.a_2.d(byteBuffer);
                }
            }
        });
    }

    @NonNull
    private static ImageHeaderParser.ImageType h(@NonNull List<ImageHeaderParser> list, h_2 reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = reader.a(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Lets d run one int query per parser without knowing the kind of source.
     */
    private interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * The type-query counterpart of g_2, consumed by h.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
