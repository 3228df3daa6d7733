/*
 * Provides the favourite bet amounts from the settings data store as a flow.
 */
package app.jalvedor.api

import com.selvetia.data.store.SettingsDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SettingsFavoritesApiImpl @Inject constructor(
    private val settingsDataStore: SettingsDataStore
) : JalvedorStateSource {
    /**
     * The store's flow is returned as is, with no mapping or defaults.
     */
    override fun getStateFlow(): Flow<DoubleArray> {
        return settingsDataStore.favoriteBets
    }
}
