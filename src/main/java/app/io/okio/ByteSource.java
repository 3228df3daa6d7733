/*
 * Buffered input contract modelled on Okio's BufferedSource, built on ByteSourceBase and the NIO
 * ReadableByteChannel. It declares availability checks (exhausted, request, require), and reads of
 * bytes, shorts, ints and longs, each multi-byte one also in an Le form. It also declares decimal
 * and hexadecimal number parsing, UTF-8 and charset string reads, index searches over bytes and
 * byte strings, Options-based select, and peek methods.
 */
package app.io.okio;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface ByteSource extends ByteSourceBase, ReadableByteChannel {
    InputStream inputStream();

    String readUtf8LineStrict();

    Buffer buffer();

    boolean exhausted();

    boolean request(long byteCount);

    void require(long byteCount);

    ByteString peekByteString(long byteCount);

    byte[] readByteArrayOf(long byteCount);

    String readUtf8Range(long byteCount);

    int select(Options options);

    String readUtf8Line(long byteCount);

    String readString(Charset charset);

    boolean rangeEquals(long offset, ByteString bytes);

    byte readByte();

    long indexOfBytes(ByteString bytes);

    /**
     * readFully, readTo, both short and long reads, and the two number parsers declare
     * EOFException. The int reads do not.
     */
    void readFully(byte[] sink) throws EOFException;

    void readTo(Buffer sink, long byteCount) throws EOFException;

    ByteSource peek();

    Buffer peekBuffer();

    long readAllTo(ByteSinkBase sink);

    long indexOfByte(byte b, long fromIndex, long toIndex);

    long indexOfByteString(ByteString byteString);

    void skip(long byteCount);

    short readShort() throws EOFException;

    short readShortLe() throws EOFException;

    int readInt();

    int readIntLe();

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    long readDecimalLong() throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;
}
