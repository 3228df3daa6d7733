/*
 * Exposes Throwable's suppressed-exception hook and a random source through open methods that
 * subclasses can replace. The hook is found once by reflection and skipped where it is absent.
 */
package app.exception

open class ThrowableUtils {

    // Throwable's suppression methods, looked up by reflection; null where the runtime lacks them.
    private object ReflectionCache {
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull { method ->
            method.name == "addSuppressed"
                    && method.parameterTypes.last() == Throwable::class.java
        }

        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull { method ->
            method.name == "getSuppressed"
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Attaches exception to cause as a suppressed exception.
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun newRandom(): kotlin.random.Random = kotlin.random.Random.Default

}
