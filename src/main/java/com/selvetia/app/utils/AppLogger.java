/*
 * Gates writes to the Android log behind a constant flag that is false, so every method returns
 * without logging. Setting ENABLED to true makes each call log its message under one shared tag at
 * debug, error or info level.
 */
package com.selvetia.app.utils;

import android.util.Log;

public final class AppLogger {
    private static final String TAG = "app log";
    private static final boolean ENABLED = false;

    public static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
    }

    public static final void debug(String message) {
        if (ENABLED) {
            // String.valueOf prints a null message as the word null instead of throwing.
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static final void errorInt(int message) {
        if (ENABLED) {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static final void errorAny(Object message) {
        if (ENABLED) {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static final void error(String message) {
        if (ENABLED) {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static final void info(String message) {
        if (ENABLED) {
            Log.i(TAG, String.valueOf(message));
        }
    }
}
