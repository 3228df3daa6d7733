/*
 * Forwards a coroutine exception to the thread's uncaught-exception pre-handler on releases below
 * API 28, and does nothing from 28 up. The pre-handler getter on Thread is found by reflection
 * once, and the outcome, a method or null, is kept in _preHandler, so handleException pays for the
 * lookup only on its first call.
 */
package app.coroutines2;

import android.os.Build;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import xf0.k0_2;

/**
 * Below API level 28, passes coroutine exceptions to the thread's uncaught exception pre-handler
 * when the platform provides one.
 */
public final class CoroutineExceptionReporter extends AbstractCoroutineContextElement implements k0_2 {

    // Holds this instance until the reflective lookup has run, then the found method or null.
    private volatile Object _preHandler = this;

    public CoroutineExceptionReporter() {
        // Registers this element under the key k0_2.C, the key it is looked up by in a coroutine
        // context.
        super(k0_2.C);
    }

    private Method getUncaughtPreHandler() {
        Object preHandler = _preHandler;
        // Any value other than this means the lookup already ran; a cached null is returned as
        // well, so a failed lookup is never retried.
        if (preHandler != this) {
            return (Method) preHandler;
        }

        Method loadedPreHandler;
        try {
            loadedPreHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // The getter is invoked below with a null receiver, which works only for a static
            // method, so anything else is treated as absent.
            if (!Modifier.isPublic(loadedPreHandler.getModifiers())
                    || !Modifier.isStatic(loadedPreHandler.getModifiers())) {
                loadedPreHandler = null;
            }
        } catch (Throwable notFoundOrNotAccessible) {
            loadedPreHandler = null;
        }
        _preHandler = loadedPreHandler;
        return loadedPreHandler;
    }

    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception)
            throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < 28) {
            Method preHandler = getUncaughtPreHandler();
            Object handler = preHandler == null ? null : preHandler.invoke(null);

            Thread.UncaughtExceptionHandler exceptionHandler =
                    (handler instanceof Thread.UncaughtExceptionHandler)
                            ? (Thread.UncaughtExceptionHandler) handler : null;
            if (exceptionHandler != null) {
                exceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
