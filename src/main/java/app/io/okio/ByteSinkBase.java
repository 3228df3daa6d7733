/*
 * Base sink contract: write byteCount bytes from an Okio Buffer, close, flush, and expose a
 * Timeout.
 */
package app.io.okio;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSinkBase extends Closeable, Flushable {

    void writeFromBuffer(Buffer source, long byteCount);

    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();
}
