package ioutil;

import kotlin.ExceptionsKt;

import java.io.Closeable;

public abstract class Closeables {

    /**
     * Closes {@code closeable} and if an exception is thrown, calls {@code throwable.addSuppressed}
     */
    public static final void closeAndSuppress(
            Closeable closeable, Throwable throwable) {
        try {
            // A null closeable is ignored, whatever the pending throwable.
            if (closeable == null) {
                return;
            }

            // With no pending throwable a close failure propagates; otherwise it is added as
            // suppressed to the pending one.
            if (throwable == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable t) {
                    ExceptionsKt.addSuppressed(throwable, t);
                }
            }
        } catch (Throwable e) {
            // Rethrows the same exception, checked or not, without wrapping it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
