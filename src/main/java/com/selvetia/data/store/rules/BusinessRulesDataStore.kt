package com.selvetia.data.store.rules

import kotlinx.coroutines.flow.Flow

/**
 * Defines a contract for storing and retrieving business rules dialog
 * preferences data using a preferences data store.
 */
interface BusinessRulesDataStore {

    /**
     * Stores dialog preference settings.
     *
     * @param alias The alias identifier for the popup.
     * @param notShowAgain Flag indicating whether the popup should not be shown again.
     */
    suspend fun setNotShowAgain(alias: String?, notShowAgain: Boolean): Any?

    /**
     * Emits whether to show the popup or not based on not show again flag.
     */
    fun needToShowPopup(alias: String?): Flow<Boolean>

    /**
     * Stores dialog parameters.
     *
     * @param params The rule dialog parameters to be stored.
     */
    suspend fun storeRulesDialogParams(params: BusinessRulesDialogParamsData)

    /**
     * Clears all stored rule dialog parameters.
     *
     * This method removes any data associated with rule dialog parameters from
     * the data store.
     */
    suspend fun clearAllParams()
}
