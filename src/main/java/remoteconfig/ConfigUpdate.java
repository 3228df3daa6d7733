/*
 * Carries the set of changed config keys; of() builds one as a ConfigUpdateImpl.
 */
package remoteconfig;

import androidx.annotation.NonNull;

import java.util.Set;

public abstract class ConfigUpdate {

    @NonNull
    public abstract Set<String> getUpdatedKeys();

    @NonNull
    public static ConfigUpdate of(@NonNull Set<String> updatedKeys) {
        return new ConfigUpdateImpl(updatedKeys);
    }
}
