/*
 * Callback pair for config changes: onUpdate with the changed keys, onError with a
 * FirebaseRemoteConfigException.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface ConfigUpdateListener {

    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
