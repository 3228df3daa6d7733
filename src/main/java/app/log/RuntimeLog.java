/*
 * Static wrappers over Android's Log that prefix each tag with "TRuntime." and check
 * Log.isLoggable for that tag before writing. The message is a String.format pattern filled with
 * one argument, or with several in debugArgs. The error method passes its text and Throwable
 * through unformatted.
 */
package app.log;

import android.util.Log;

public abstract class RuntimeLog {
    public static void debug(String name, String message, Object argument) {
        name = tag(name);
        // Checking first skips the formatting work when this level is off for the tag.
        if (Log.isLoggable(name, Log.DEBUG)) {
            Log.d(name, String.format(message, argument));
        }
    }

    public static void debugArgs(String name, String message, Object... args) {
        name = tag(name);
        if (Log.isLoggable(name, Log.DEBUG)) {
            Log.d(name, String.format(message, args));
        }
    }

    public static void error(String name, String message, Throwable t) {
        name = tag(name);
        if (Log.isLoggable(name, Log.ERROR)) {
            Log.e(name, message, t);
        }
    }

    private static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void info(String name, String message, Object argument) {
        name = tag(name);
        if (Log.isLoggable(name, Log.INFO)) {
            Log.i(name, String.format(message, argument));
        }
    }

    public static void warn(String name, String message, Object argument) {
        name = tag(name);
        if (Log.isLoggable(name, Log.WARN)) {
            Log.w(name, String.format(message, argument));
        }
    }
}
