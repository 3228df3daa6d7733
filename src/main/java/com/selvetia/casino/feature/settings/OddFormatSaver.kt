/*
 * Writes one odd-format value to the data store when run.
 */
package com.selvetia.casino.feature.settings

class OddFormatSaver(
    private val model: SettingsViewModel,
    private val oddFormat: Int,
) {
    suspend fun execute() {
        model.dataStore.setOddFormat(oddFormat)
    }
}
