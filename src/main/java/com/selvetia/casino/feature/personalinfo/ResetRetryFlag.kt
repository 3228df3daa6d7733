/*
 * Puts the screen state back into loading by setting isLoading to true.
 */
package com.selvetia.casino.feature.personalinfo

class ResetRetryFlag(
    private val model: PersonalInfoViewModel,
) {
    suspend operator fun invoke() {
        model.updateState(isLoading = true)
    }
}
