/*
 * Reflection helper that calls a static declared method on a class and rethrows any failure
 * unwrapped through sneakyThrow.
 */
package ipc.binder;

public abstract class ReflectionUtils {
    /**
     * Delegates with the fixed method name isIsolated and a null instance.
     */
    public static Object callIsolated(Class<?> cls, String methodName, Object... arguments) {
        return invokeStatic(cls, "isIsolated", null, false, arguments);
    }

    private static Object invokeStatic(
            Class<?> cls,
            String methodName,
            Object instance,
            boolean flag,
            Object... arguments
    ) {
        try {
            Class<?>[] parameterTypes = new Class[arguments.length];
            Object[] values = new Object[arguments.length];
            if (arguments.length > 0) {
                Object first = arguments[0];
                ((Object) null).getClass();
                throw null;
            }
            // With no arguments this finds the declared no-parameter method and invokes it with a
            // null receiver, as for a static method.
            return cls.getDeclaredMethod(methodName, parameterTypes).invoke(null, values);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
