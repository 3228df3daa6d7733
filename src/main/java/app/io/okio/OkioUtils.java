/*
 * Static entry points that wrap output streams, input streams, sockets and files as ByteSinkBase
 * or ByteSourceBase values, and that layer buffering on them as ByteSink or ByteSource. Each
 * method only forwards its arguments to a helper class and returns the helper's result unchanged,
 * so behaviour and failures come from those helpers. The buffer overload that runs is chosen by
 * the argument's static type.
 */
package app.io.okio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class OkioUtils {
    public static final ByteSinkBase sink(OutputStream outputStream) {
        return SupportContent.e(outputStream);
    }

    public static final ByteSink buffer(ByteSinkBase byteSinkBase) {
        return BonusesByFilterSource.b(byteSinkBase);
    }

    public static final ByteSinkBase blackhole() {
        return BonusesByFilterSource.a();
    }

    public static final ByteSource buffer(ByteSourceBase byteSourceBase) {
        return BonusesByFilterSource.c(byteSourceBase);
    }

    public static final ByteSourceBase source(InputStream inputStream) {
        return SupportContent.i(inputStream);
    }

    /**
     * The two socket overloads are the only methods here that declare IOException, so callers must
     * handle it.
     */
    public static final ByteSinkBase sink(Socket socket) throws IOException {
        return SupportContent.f(socket);
    }

    public static final ByteSourceBase source(Socket socket) throws IOException {
        return SupportContent.j(socket);

    }

    public static final boolean isAndroidGetsocknameError(AssertionError assertionError) {
        return SupportContent.c(assertionError);

    }

    public static final ByteSinkBase appendingSink(File file, boolean append) {
        return SupportContent.d(file, append);
    }

    public static final ByteSourceBase source(File file) {
        return SupportContent.h(file);
    }

    public static final Source timeoutSource(Source source, ConnectionStateHolder connectionStateHolder) {
        return DialogUtils.a(source, connectionStateHolder);
    }


    /**
     * Four-argument variant of appendingSink; flags and extra are passed through as given.
     */
    public static ByteSinkBase appendingSink(File file, boolean append, int flags, Object extra) {
        return SupportContent.g(file, append, flags, extra);
    }

    public static final ByteSinkBase sink(File file) {
        return SupportContent.b(file);
    }
}
