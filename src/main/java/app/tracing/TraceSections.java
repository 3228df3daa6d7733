package app.tracing;

import android.os.Trace;

/**
 * Static pass-through to android.os.Trace; each beginSection must be matched by one endSection on
 * the same thread.
 */
public abstract class TraceSections {

    /**
     * Ends the trace section that was last begun on this thread.
     *
     * @see #beginSection
     */
    public static void endSection() {
        Trace.endSection();
    }

    /**
     * Begins a trace section with the given name.
     *
     * @see #endSection
     *
     * @param traceName The name of the tracing section to begin.
     */
    public static void beginSection(String traceName) {
        Trace.beginSection(traceName);
    }
}
