/*
 * Immutable pair of library name and version, both checked for null in the constructor. Equality
 * and hashing go by value, so duplicate entries collapse to one inside a HashSet or a multibound
 * set.
 */
package versioninfo;

final class LibraryVersionValue extends LibraryVersion {
    private final String libraryName;
    private final String version;

    LibraryVersionValue(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LibraryVersion and compares through its getters, not just this concrete
        // class.
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            if (this.libraryName.equals(that.getLibraryName()) && this.version.equals(that.getVersion())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying the name hash after XOR with 1000003 means swapping name and version usually
        // changes the result, e.g. ("a","b") versus ("b","a").
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }
}
