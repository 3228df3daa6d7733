/*
 * Chainable output contract modelled on Okio's BufferedSink, built on ByteSinkBase and the NIO
 * WritableByteChannel. Each typed write method and both emit methods return a ByteSink, so calls
 * can be chained. writeAll takes a ByteSourceBase and returns a long count. The sink also exposes
 * its Okio Buffer and an OutputStream view.
 */
package app.io.okio;

import okio.Buffer;
import okio.ByteString;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface ByteSink extends ByteSinkBase, WritableByteChannel {
    ByteSink emit();

    ByteSink emitCompleteSegments();

    ByteSink write(byte[] source, int offset, int byteCount);

    ByteSink writeByte(int value);

    ByteSink writeByteString(ByteString byteString);

    ByteSink writeBytes(byte[] source);

    ByteSink writeDecimalLong(long v);

    ByteSink writeInt(int value);

    ByteSink writeLong(long v);

    long writeAll(ByteSourceBase source);

    ByteSink writeShort(int value);

    ByteSink writeUtf8(String string);

    ByteSink writeUtf8Range(String string, int beginIndex, int endIndex);

    OutputStream outputStream();

    Buffer buffer();

    @Override
    void flush();
}
