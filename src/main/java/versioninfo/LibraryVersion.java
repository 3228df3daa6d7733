/*
 * Abstract name-and-version pair; create always returns a LibraryVersionValue, which rejects null
 * fields.
 */
package versioninfo;

abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();

    LibraryVersion() {
    }

    static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersionValue(libraryName, version);
    }
}
