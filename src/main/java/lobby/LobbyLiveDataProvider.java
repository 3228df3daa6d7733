/*
 * Supplies Boolean LiveData with no arguments, for lifecycle-aware observers.
 */
package lobby;

import androidx.lifecycle.LiveData;

public interface LobbyLiveDataProvider {
    LiveData<Boolean> invoke();
}
