/*
 * Single-method contract; LibraryVersionInfo implements describe with its joined library list.
 */
package versioninfo;

public interface VersionInfo {
    String describe();
}
