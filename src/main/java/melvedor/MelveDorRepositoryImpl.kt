/*
 * Exposes the enableMelveDor and melveDorAmount settings by reading SettingsDataStore on each
 * property access, storing nothing itself.
 */
package melvedor

import com.selvetia.data.store.SettingsDataStore

internal class MelveDorRepositoryImpl(
    private val settingsDataStore: SettingsDataStore
) : MelveDorRepository {

    override val enableMelveDor get() = settingsDataStore.enableMelveDor

    override val melveDorAmount get() = settingsDataStore.melveDorAmount

}
