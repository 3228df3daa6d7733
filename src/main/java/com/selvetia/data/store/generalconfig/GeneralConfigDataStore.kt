/*
 * Declares suspend operations to save, read and clear one GeneralConfig.
 */
package com.selvetia.data.store.generalconfig

import com.selvetia.data.store.entity.GeneralConfig

interface GeneralConfigDataStore {
    suspend fun saveConfig(config: GeneralConfig)
    suspend fun getConfig(): GeneralConfig?
    suspend fun clearConfig(): Unit
}
