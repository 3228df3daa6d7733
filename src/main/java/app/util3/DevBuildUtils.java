/*
 * Small static helpers: one builds a dynamic proxy for an interface, and one tests collection
 * membership, also accepting a ":dev" suffix on eng or userdebug system builds.
 */
package app.util3;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public abstract class DevBuildUtils {
    public static Object newProxy(Class cls, InvocationHandler invocationHandler) {
        // A null handler gives null instead of a proxy. cls must be an interface for the proxy to
        // be created.
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(
                Proxy.newProxyInstance(DevBuildUtils.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    public static boolean containsOrDev(Collection collection, String str) {
        // Example: for the collection {"x:dev"} and str "x", this is true only on eng or userdebug
        // builds.
        return collection.contains(str) || (isDebugBuild() && collection.contains(str + ":dev"));
    }

    private static boolean isDebugBuild() {
        // Build.TYPE describes the device's system image, not this app's build variant.
        String str = Build.TYPE;
        return "eng".equals(str) || "userdebug".equals(str);
    }
}
