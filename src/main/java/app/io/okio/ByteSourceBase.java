/*
 * Base source contract: readToBuffer fills an Okio Buffer given a byteCount and returns a long,
 * alongside close and timeout.
 */
package app.io.okio;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.IOException;

public interface ByteSourceBase extends Closeable {
    @Override
    void close() throws IOException;

    long readToBuffer(Buffer sink, long byteCount);

    Timeout timeout();
}
