package versioninfo;

import lazy.VersionHolder;

public abstract class VersionReader {
    public static String readVersion() {
        // Returns null when VersionHolder cannot be loaded at runtime.
        try {
            return VersionHolder.instance.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
