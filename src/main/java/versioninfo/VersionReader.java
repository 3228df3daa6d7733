package versioninfo;

import kotlin.KotlinVersion;

public abstract class VersionReader {
    public static String readVersion() {
        // Returns null when KotlinVersion cannot be loaded at runtime.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
