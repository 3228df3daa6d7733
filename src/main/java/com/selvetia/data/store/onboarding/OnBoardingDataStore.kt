/*
 * Declares onboarding flags kept per key, readable as a Flow and settable to seen or unseen.
 */
package com.selvetia.data.store.onboarding

import kotlinx.coroutines.flow.Flow

interface OnBoardingDataStore {
    fun hasOnBoardingSeen(key: String): Flow<Boolean>
    suspend fun setOnBoardingSeen(key: String)
    suspend fun setOnBoardingUnseen(key: String)
}
