/*
 * Holds the key set in a final field and bases equality, hash and text on it.
 */
package remoteconfig;

import androidx.annotation.NonNull;

import java.util.Set;

final class ConfigUpdateImpl extends ConfigUpdate {

    private final Set<String> updatedKeys;

    ConfigUpdateImpl(@NonNull Set<String> updatedKeys) {
        // @NonNull is not enforced at runtime, so null is rejected here explicitly.
        if (updatedKeys == null) {
            throw new NullPointerException("Null updatedKeys");
        }
        this.updatedKeys = updatedKeys;
    }

    @NonNull
    @Override
    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ConfigUpdate with an equal key set matches, not only this class.
        if (o instanceof ConfigUpdate) {
            ConfigUpdate that = (ConfigUpdate) o;
            return updatedKeys.equals(that.getUpdatedKeys());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: an empty set hashes to 0, so the result is 0 ^ 1000003 = 1000003.
        return updatedKeys.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "ConfigUpdate{updatedKeys=" + updatedKeys + "}";
    }
}
