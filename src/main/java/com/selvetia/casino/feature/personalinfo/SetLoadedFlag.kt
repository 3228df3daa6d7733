/*
 * Marks the screen state as loading by setting isLoading to true.
 */
package com.selvetia.casino.feature.personalinfo

class SetLoadedFlag(
    private val model: PersonalInfoViewModel,
) {
    suspend operator fun invoke() {
        model.updateState(isLoading = true)
    }
}
